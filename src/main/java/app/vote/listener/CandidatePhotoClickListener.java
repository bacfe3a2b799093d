/*
 * Handles taps on the candidate photo only by showing a fixed toast, so this listener never opens
 * or enlarges the image.
 */
package app.vote.listener;

import android.view.View;

import app.util.ToastUtil;
import com.valtatra.wz.business.vote.activity.CandidatedetailsActivity;

/**
 * [候选人详情页] 头像图片点击监听器
 * 逻辑：点击显示Toast提示，按国家网络安全法规要求不允许放大查看头像
 */
public class CandidatePhotoClickListener implements View.OnClickListener {

    public CandidatePhotoClickListener(CandidatedetailsActivity activity) {
        // 构造参数未使用
    }

    @Override
    public void onClick(View view) {
        ToastUtil.showToast("遵照国家相关网络安全法规要求，为保护个人信息，此个人照片无法放大查看!");
    }
}
