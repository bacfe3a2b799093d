/*
 * Opens the real-name certification screen on click, using the certification activity's context,
 * and leaves the current screen open beneath it.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.business.personal.activity.PersonRenZhengActivity;
import com.valtatra.wz.business.renzheng.activity.RenZhengRealNameActivity;

/**
 * 实名认证按钮的点击监听
 */
public class PersonRenZhengRealNameClickListener implements View.OnClickListener{

    public final PersonRenZhengActivity activity;

    public PersonRenZhengRealNameClickListener(PersonRenZhengActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        // 跳转去实名认证
        RenZhengRealNameActivity.start(activity.getActivityContext());
    }
}
