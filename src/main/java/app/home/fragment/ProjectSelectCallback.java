/*
 * Handles the reply to a project list request started from HomeFragment, then opens the screen for
 * the home item that was tapped. On success it stores the projects on the host; with exactly one
 * project it opens the screen matching itemId for that project's code, and with several it shows a
 * project picker whose listener gets this callback back. Errors only show a toast.
 */
package app.home.fragment;


import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.house.dialog.ProjectPickerDialog;
import app.ui.dialog2.LogUtils;

import app.util.AppUtils;

import com.valtatra.wz.business.house.activity.HouseSheBeiSheShiActivity;
import com.valtatra.wz.business.house.activity.HouseWuyeActivity;
import com.valtatra.wz.business.house.activity.YezhuUnionActivity;
import com.valtatra.wz.business.house.model.result.HouseListData;
import com.valtatra.wz.business.suggestion.activity.SuggestionActivity;
import com.valtatra.wz.R;

public class ProjectSelectCallback extends ResponseCallback {
  public final HomeFragment host;
  /**
   * View id of the tapped home item; it picks which screen opens once a project is known.
   */
  public final int itemId;

  public ProjectSelectCallback(HomeFragment host, int itemId) {
    this.host = host;
    this.itemId = itemId;
  }

  @Override public void onError(String errorMsg) {
    AppUtils.showToast(errorMsg, null);
  }

  @Override public void onSuccess(ApiResult result) {
    // The reply can arrive after the fragment is detached, when getContext would give no context
    // to start an activity, so it stops here.
    if (!host.isAdded()) {
      return;
    }
    // The cast assumes the request was made for a house list; a null result or one that is not ok
    // does nothing.
    HouseListData houseListData = (HouseListData) result;
    if (houseListData != null) {
      LogUtils.log(AppUtils.toJson(houseListData));
      if (houseListData.isOk()) {
        host.projects = houseListData.getEmpjProjectInfoAppList();
        // An empty or null project list opens nothing and shows no message.
        if (host.projects != null && host.projects.size() != 0) {
          if (host.projects.size() == 1) {
            // An itemId not listed here opens nothing, even with one project.
            switch (itemId) {
              case R.id.Suggestion:
                SuggestionActivity.start(host.getContext(), host.projects.get(0).geteCode());
                break;
              case R.id.home_title_right_icon:
                HouseSheBeiSheShiActivity.start(host.getContext(), host.projects.get(0).geteCode(),
                    host.projects.get(0).getTheName());
                break;
              case R.id.voteInvestigationButton:
                HouseWuyeActivity.start(host.getContext(), host.projects.get(0).geteCode());
                break;
              case R.id.ChainServiceButton:
                YezhuUnionActivity.start(host.getContext(), host.projects.get(0).geteCode());
                break;
            }
          } else {
            // With two or more projects the user chooses one; ProjectSelectListener receives this
            // callback, so it can use the same host and itemId.
            AppUtils.showDialog(new ProjectPickerDialog(host.getContext(), host.projects, new ProjectSelectListener(this)).dialog);
          }
        }
      }
    }
  }
}
