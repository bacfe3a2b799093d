/*
 * Handles the home data response. For an ok model it updates the message badge count, passes the
 * model to the home fragment, shows the pending-review count on that fragment's label and also
 * stores that count on the activity. A model that is not ok shows its info text as a toast, a null
 * model changes nothing on screen, and a request error shows the error text as a toast.
 */
package app.home.listener;

import android.view.View;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.home.fragment.HomeFragment;
import app.ui.dialog2.LogUtils;
import app.util.AppUtils;

import com.valtatra.wz.business.home.activity.HomeActivity;
import com.valtatra.wz.business.home.model.HomeDataModel;

/**
 * 首页数据
 */
public class HomeDataCallback extends ResponseCallback {

    public final HomeActivity activity;

    public HomeDataCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult result) {
        HomeDataModel model = (HomeDataModel) result;
        LogUtils.log("main--" + AppUtils.toJson(model));
        if (model != null) {
            if (model.isOk()) {
                // 消息数量
                activity.badgeView.setBadgeCount(model.getMessageNum());

                // 绑定首页数据
                HomeFragment homeFragment = HomeActivity.accessHomeFragment(activity);
                homeFragment.onHomeDataLoaded(model);
                //待审核
                HomeFragment homesFragment = HomeActivity.accessHomeFragment(activity);
                // The count is stored on the fragment's projectIndex field, and the label logic
                // below reads it from there; a count of 0 hides the label.
                homesFragment.projectIndex = model.getOwnerVoteNum();
                if (homesFragment.projectIndex == 0) {
                    homesFragment.examineLabel.setVisibility(View.GONE);
                } else {
                    homesFragment.examineLabel.setVisibility(View.VISIBLE);
                    homesFragment.examineLabel.setText(homesFragment.projectIndex + "");
                    // Counts of 99 and above are capped on the label. For example, 150 is first
                    // set as "150" and then overwritten with "99", while 42 stays "42".
                    if (homesFragment.projectIndex >= 99) {
                        homesFragment.examineLabel.setText("99");
                    }
                }
                activity.ownerVoteNum = model.getOwnerVoteNum();
            } else {
                AppUtils.showToast(model.getInfo(), null);
            }
        }
    }

    @Override
    public void onError(String error) {
        AppUtils.showToast(error, null);
    }
}
