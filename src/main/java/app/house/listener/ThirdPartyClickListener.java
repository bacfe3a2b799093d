/*
 * Opens the third-party screen for the current repair-fund application. It passes the activity's
 * context and its confirmEcode.
 */
package app.house.listener;

import android.view.View;

import com.valtatra.wz.business.house.activity.HouseDiSanFangActivity;
import com.valtatra.wz.business.house.activity.HouseRepairWxzjActivity;

/**
 * 房屋维修资金 - 打开第三方页面
 */
public class ThirdPartyClickListener implements View.OnClickListener {

    public final HouseRepairWxzjActivity activity;

    public ThirdPartyClickListener(HouseRepairWxzjActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This uses getContext, while the related-materials click uses getPageContext.
        HouseDiSanFangActivity.start(HouseRepairWxzjActivity.getContext(activity),
                activity.confirmEcode);
    }
}
