/*
 * Opens the owner certification screen on click, using the certification activity's context.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.business.personal.activity.PersonRenZhengActivity;
import com.valtatra.wz.business.renzheng.activity.RenZhengYeZhuActivity;

/**
 * 业主认证按钮的点击监听
 */
public class PersonRenZhengYeZhuClickListener implements View.OnClickListener{

    public final PersonRenZhengActivity activity;

    public PersonRenZhengYeZhuClickListener(PersonRenZhengActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        // 跳转去业主认证
        RenZhengYeZhuActivity.start(activity.getActivityContext());
    }
}
