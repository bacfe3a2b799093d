/*
 * Click handler that switches the house screen to 我的房屋: it sets the title, sets pageType to 0 and
 * reloads the list through loadData.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.business.personal.activity.PersonHouseActivity;

public class MyHouseClickListener implements View.OnClickListener{
    public final PersonHouseActivity activity;

    public MyHouseClickListener(PersonHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setTitle("我的房屋");
        activity.pageType=0;
        // 重新加载列表
        activity.loadData();
    }
}
