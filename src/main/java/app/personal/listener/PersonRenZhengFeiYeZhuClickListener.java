/*
 * Opens the non-owner list page on click, using the certification activity's context, and leaves
 * the certification screen open beneath it.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.business.personal.activity.PersonFeiYeZhuListActivity;
import com.valtatra.wz.business.personal.activity.PersonRenZhengActivity;

/**
 * 非业主认证按钮的点击监听
 */
public class PersonRenZhengFeiYeZhuClickListener implements View.OnClickListener{

    public final PersonRenZhengActivity activity;

    public PersonRenZhengFeiYeZhuClickListener(PersonRenZhengActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        // 跳转去非业主认证，先跳出列表页面
        PersonFeiYeZhuListActivity.start(activity.getActivityContext());
    }
}
