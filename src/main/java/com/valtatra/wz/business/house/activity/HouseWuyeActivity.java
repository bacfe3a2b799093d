/*
 * Shows one property company's details for a project. onCreate reads the projectCode extra, shows
 * a loading state and enqueues getPropertyCompanyInfo with a WuyeRequestCallback that holds this
 * activity. The static helpers at the top let such callbacks post a delayed task, open the call
 * dialog or hide the loading state. bindWuye copies a company record into six text views, while
 * the click handlers read the wuyeInfo field, so the services, phone and contract actions do
 * nothing until wuyeInfo holds a record. Calling the contact passes two permission steps before
 * showCallDialog builds a dialog whose confirm button starts an ACTION_CALL intent.
 */
package com.valtatra.wz.business.house.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.house.api.HouseApi;
import app.house.listener.WuyeRefreshConsumer;
import app.house.listener.WuyeRequestCallback;
import app.ui.dialog2.PermissionManager;

import app.util.AppUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.valtatra.wz.R;
import com.valtatra.wz.business.house.model.request.WuyeInfoRequestModel;
import com.valtatra.wz.business.house.model.result.WuyeInfoResultModel;
import com.valtatra.wz.business.vote.model.FileListBean;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.util.List;

public class HouseWuyeActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * Text views filled by bindWuye; contactPhoneText is also the tap target that starts the call
     * flow.
     */
    public TextView nameText;
    public TextView addressText;
    public TextView contactPersonText;
    public TextView contactPhoneText;
    public TextView registeredDateText;
    public TextView expiredDateText;

    public TextView serversButton;
    public TextView contractButton;

    /**
     * Project code from the launching intent; it is the only input of the company-info request and
     * is null when the extra is absent.
     */
    public String projectCode;

    /**
     * Company record read by the click handlers and the call dialog; the three click paths check
     * it for null first, but showCallDialog does not, so it must be set before that method runs.
     */
    public WuyeInfoResultModel.Wuye wuyeInfo;

    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    public Dialog callDialog;

    // Static entry points for the request and permission callbacks
    public static void showPageState(HouseWuyeActivity activity, BaseTitleActivity.DelayedTask state) {
        activity.postDelayedTask(state);
    }

    public static void showCallDialog(HouseWuyeActivity activity) {
        activity.showCallDialog();
    }

    public static void hideLoading(HouseWuyeActivity activity) {
        activity.dismissLoadingDelayed();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_house_wuye;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitle("物业公司");

        nameText = findViewById(R.id.txt_my_wy_name);
        addressText = findViewById(R.id.tv_wyzyx_item7);
        contactPersonText = findViewById(R.id.txt_my_wy_phone);
        contactPhoneText = findViewById(R.id.txt_my_wy_cphone);
        contactPhoneText.setOnClickListener(this);
        registeredDateText = findViewById(R.id.tv_wyzyx_item5);
        expiredDateText = findViewById(R.id.tv_wyzyx_item6);
        serversButton = findViewById(R.id.tv_wyzyx_item8);
        serversButton.setOnClickListener(this);
        contractButton = findViewById(R.id.tv_wyzyx_item9);
        contractButton.setOnClickListener(this);

        projectCode = getIntent().getStringExtra("projectCode");

        // The loading state goes up before the request is enqueued; hiding it is left to the
        // callback, which can reach it through the static hideLoading above.
        showLoading();
        AppUtils.createApi(HouseApi.class).getPropertyCompanyInfo(new WuyeInfoRequestModel(projectCode))
                .enqueue(new WuyeRequestCallback(this));
    }

    /**
     * A null record is ignored and the views keep whatever they show; the record passed in is not
     * stored in wuyeInfo.
     */
    public final void bindWuye(WuyeInfoResultModel.Wuye companyInfo) {
        if (companyInfo == null) {
            return;
        }
        nameText.setText(companyInfo.getTheName());
        addressText.setText(companyInfo.getOfficeAddress());
        contactPersonText.setText(companyInfo.getContactPerson());
        contactPhoneText.setText(companyInfo.getContactPhone());
        registeredDateText.setText(companyInfo.getRegisteredDate());
        expiredDateText.setText(companyInfo.getExpiredDate());
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; the three ids match the listeners registered in onCreate, and any
        // other id falls to default.
        switch (v.getId()) {
            case R.id.tv_wyzyx_item8:
                if (wuyeInfo == null) return;
                // Opens the services list with the company code and project number taken from the
                // loaded record.
                WuyeServersActivity.start(getActivityContext(), wuyeInfo.getCompanyeCode(),
                        wuyeInfo.getProjectNo());
                break;
            case R.id.txt_my_wy_cphone:
                // First permission step: PermissionManager asks for its phone permission group and
                // reports through this callback, which depends on onRequestPermissionsResult below
                // forwarding the result.
                PermissionManager.getInstance().requestPermissions(this, PermissionManager.phonePermissions,
                        new PermissionManager.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                if (wuyeInfo == null) {
                                    return;
                                }
                                // A null or empty contact number makes the tap do nothing even
                                // after the permission is granted.
                                if (wuyeInfo.getContactPhone() != null &&
                                        !"".equals(wuyeInfo.getContactPhone())) {
                                    // Second step: if CALL_PHONE is still not held it is requested
                                    // through RxPermissions, and the answer goes to
                                    // WuyeRefreshConsumer instead of opening the dialog here.
                                    if (!AppUtils.hasPermission(getActivityContext(), android.Manifest.permission.CALL_PHONE)) {
                                        new RxPermissions(HouseWuyeActivity.this)
                                                .request(android.Manifest.permission.CALL_PHONE)
                                                .subscribe(new WuyeRefreshConsumer(HouseWuyeActivity.this));
                                        return;
                                    }
                                    showCallDialog();
                                }
                            }

                            @Override
                            public void onDenied() {

                            }
                        });
                break;
            case R.id.tv_wyzyx_item9:
                if (wuyeInfo == null) {
                    return;
                }
                List<FileListBean> contractFiles = wuyeInfo.getContractFiles();
                // A null or empty file list shows a toast instead, so WuYeRelatedActivity is
                // started from here only with at least one contract file.
                if (contractFiles == null || contractFiles.size() <= 0) {
                    AppUtils.showToast("暂无信息", null);
                } else {
                    WuYeRelatedActivity.start(getActivityContext(), wuyeInfo);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a two-button dialog showing the contact number; the left button only dismisses, the
     * right one dismisses and dials.
     */
    public final void showCallDialog() {
        callDialog = AppUtils.createDialog(this, null, wuyeInfo.getContactPhone(), "取消", "呼叫",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.dismissDialog(callDialog);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.dismissDialog(callDialog);
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // The number is read again at tap time and given the tel: scheme;
                        // ACTION_CALL dials at once, which is why CALL_PHONE is requested before
                        // this dialog is shown.
                        Uri data = Uri.parse("tel:" + wuyeInfo
                                .getContactPhone());
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
        AppUtils.showDialog(callDialog);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results so the callback registered in onClick receives onGranted or onDenied.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults);
    }

    public static void start(Context context, String projectCode) {
        Intent intent = new Intent(context, HouseWuyeActivity.class);
        intent.putExtra("projectCode", projectCode);
        // Android requires FLAG_ACTIVITY_NEW_TASK when the caller is not an Activity; from an
        // Activity the page joins the caller's task.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
