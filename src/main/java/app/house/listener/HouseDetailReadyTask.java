/*
 * Runs through the activity's delayed-task path after HouseDetailLoadCallback succeeds, binding a
 * HouseDetailData result to the project detail screen. The building list goes to detailAdapter
 * whatever isOk says, so HouseBuildingItemClickListener can open those rows. On success eleven
 * text views are filled from the project info; on failure the server message is toasted. All views
 * are reached through parentCallback.houseActivity.
 */
package app.house.listener;

import com.valtatra.wz.business.house.model.result.HouseDetailData;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import app.util.AppUtils;

public class HouseDetailReadyTask implements BaseTitleActivity.DelayedTask {

    public final HouseDetailLoadCallback parentCallback;
    public final HouseDetailData detailData;

    public HouseDetailReadyTask(HouseDetailLoadCallback houseDetailLoadCallback, HouseDetailData detailData) {
        this.parentCallback = houseDetailLoadCallback;
        this.detailData = detailData;
    }

    @Override
    public void run() {
        // A null result does nothing and leaves the screen as it was.
        if (detailData == null) {
            return;
        }
        // Bound before the isOk check, so the building list is replaced even when the result
        // reports failure.
        parentCallback.houseActivity.detailAdapter.setItems(detailData.getEmpjBuildInfoAppList());
        if (detailData.isOk()) {
            // Views take project fields in the order written, not by their names; unitView shows
            // the address and floorView the zone name.
            parentCallback.houseActivity.buildingNameView.setText(detailData.getEmpjProjectAppInfo().getTheName());
            parentCallback.houseActivity.unitView.setText(detailData.getEmpjProjectAppInfo().getAddress());
            parentCallback.houseActivity.floorView.setText(detailData.getEmpjProjectAppInfo().getZoneName());
            parentCallback.houseActivity.roomView.setText(detailData.getEmpjProjectAppInfo().getCommitteName());
            parentCallback.houseActivity.areaView.setText(detailData.getEmpjProjectAppInfo().getStreetName());
            parentCallback.houseActivity.typeView.setText(detailData.getEmpjProjectAppInfo().getDoorNumber());
            parentCallback.houseActivity.orientationView.setText(detailData.getEmpjProjectAppInfo().getCompanyName());
            parentCallback.houseActivity.useView.setText(detailData.getEmpjProjectAppInfo().getPropertyType());
            parentCallback.houseActivity.ownershipView.setText(detailData.getEmpjProjectAppInfo().getLandArea());
            parentCallback.houseActivity.statusView.setText(detailData.getEmpjProjectAppInfo().getBuildingCount());
            // The build year goes through AppUtils.formatDate with the patterns "yyyy/MM/dd
            // HH:mm:ss" and "yyyy", so the remark view shows that value in year form.
            parentCallback.houseActivity.remarkView.setText(AppUtils.formatDate(detailData.getEmpjProjectAppInfo().getBuildYear(), "yyyy/MM/dd HH:mm:ss", "yyyy"));
        } else {
            AppUtils.showToast(detailData.getInfo(), null);
        }
    }
}
