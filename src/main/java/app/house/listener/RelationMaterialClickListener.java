/*
 * Opens the related-materials screen for the repair-fund application. It passes the page context,
 * the activity's deviceCode and confirmEcode, and the final accounts number from the loaded
 * detail.
 */
package app.house.listener;

import android.view.View;

import com.valtatra.wz.business.house.activity.HouseRelationCaiLiaoActivity;
import com.valtatra.wz.business.house.activity.HouseRepairWxzjActivity;

/**
 * 房屋维修资金 - 关联材料
 */
public class RelationMaterialClickListener implements View.OnClickListener {

    public final HouseRepairWxzjActivity activity;

    public RelationMaterialClickListener(HouseRepairWxzjActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This requires activity.detail to be set; WxzjDetailCallback stores it on a successful
        // detail response.
        HouseRelationCaiLiaoActivity.start(HouseRepairWxzjActivity.getPageContext(activity),
                activity.deviceCode, activity.confirmEcode, activity.detail.getFinalAccountsNo());
    }
}
