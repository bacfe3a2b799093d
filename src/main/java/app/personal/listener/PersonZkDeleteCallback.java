/*
 * Handles the reply to a delete request on PersonZkAndFaimalyActivity. refreshPage runs first on
 * every delivered reply. On an OK result the selected entries are removed from personList, the
 * title buttons, list and select-all box are reset, the adapter redraws, and loadFamilyList runs.
 * A non-OK result shows the server info instead. Errors call refreshPageAfterDelete and toast the
 * message.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.business.personal.activity.PersonZkAndFaimalyActivity;

import app.base.result.ApiResult;
import app.base.callback.ResponseCallback;
import app.util.AppUtils;

/**
 * 删除回调
 */
public class PersonZkDeleteCallback extends ResponseCallback<ApiResult> {
    public final PersonZkAndFaimalyActivity activity;

    public PersonZkDeleteCallback(PersonZkAndFaimalyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult result) {
        PersonZkAndFaimalyActivity.refreshPage(activity);
        if (result.isOk()) {
            AppUtils.showToast("删除成功", null);
            // Entries are removed by the adapter's selected collection, so only entries equal to a
            // selected one leave personList.
            activity.personList.removeAll(activity.adapter.selected);
            // The branch depends on the adapter's items. With items left, title child 1 shows and
            // the list stays visible. With none, title child 0 shows and the list is hidden. Both
            // branches act only when defaultTitle is non-null, and both uncheck select-all.
            if (activity.adapter.items.size() > 0) {
                if (activity.defaultTitle != null) {
                    activity.defaultTitle.setRightChildVisible(0, false);
                    activity.defaultTitle.setRightChildVisible(1, true);
                    activity.listView.setVisibility(View.VISIBLE);
                    activity.selectAllBox.setChecked(false);
                }
            } else if (activity.defaultTitle != null) {
                activity.defaultTitle.setRightChildVisible(0, true);
                activity.defaultTitle.setRightChildVisible(1, false);
                activity.listView.setVisibility(View.GONE);
                activity.selectAllBox.setChecked(false);
            }
            activity.adapter.notifyDataSetChanged();
            
            activity.loadFamilyList();
        } else {
            AppUtils.showToast(result.getInfo(), null);
        }
    }

    @Override
    public void onError(String error) {
        PersonZkAndFaimalyActivity.refreshPageAfterDelete(activity);
        AppUtils.showToast(error, null);
    }
}
