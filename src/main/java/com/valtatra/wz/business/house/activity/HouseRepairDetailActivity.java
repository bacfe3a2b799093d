/*
 * Shows the detail of one repair record, identified by the "repairEcode" extra, and lets the user
 * call a phone number from it. onCreate binds the detail views, attaches RepairCallClick to the
 * call row and RepairWxzjClick to the repair button, shows a loading dialog and enqueues
 * getRepairNoteDetail with a RepairDetailCallback. Static getters and hideLoading let those
 * classes, which hold the activity, reach its views and close the loader. The call path runs from
 * callPhone to showCallDialog, and the dialog's confirm button then fires ACTION_CALL.
 */
package com.valtatra.wz.business.house.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.house.api.HouseApi;
import app.house.listener.RepairCallClick;
import app.house.listener.RepairDetailCallback;
import app.house.listener.RepairWxzjClick;
import app.ui.dialog2.LogUtils;
import app.ui.dialog2.PermissionManager;

import app.util.StringUtils;
import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.house.model.RepairNoteDetail;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.util.HashMap;
import java.util.Map;

public class HouseRepairDetailActivity extends BaseTitleActivity {

    public View contentView;

    public View callLayout;
    public View repairButton;

    public String repairEcode;

    public TextView nameText;
    public TextView codeText;
    public TextView statusText;
    public TextView timeText;
    public TextView typeText;
    public TextView addressText;
    public ImageView photoView;


    public Dialog callDialog;


    public RepairNoteDetail detail;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_house_repair_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.mipmap.title_background);

        setTitle("设备详情");

        repairEcode = getIntent().getStringExtra("repairEcode");

        nameText = findViewById(R.id.nameText);
        codeText = findViewById(R.id.codeText);
        statusText = findViewById(R.id.statusText);
        timeText = findViewById(R.id.timeText);
        typeText = findViewById(R.id.typeText);
        addressText = findViewById(R.id.positionText);
        photoView = findViewById(R.id.photoView);
        callLayout = findViewById(R.id.callLayout);
        contentView = findViewById(R.id.contentView);
        repairButton = findViewById(R.id.repairButton);


        // Both listeners receive this activity.
        callLayout.setOnClickListener(new RepairCallClick(this));
        repairButton.setOnClickListener(new RepairWxzjClick(this));

        showLoadingDialog("正在加载中...");

        // The request is a plain map. interfaceVersion is a fixed value, and repairEcode is null
        // if the extra is missing.
        Map<String, Object> request = new HashMap<>();
        request.put("interfaceVersion", 19000101);
        request.put("repairEcode", repairEcode);

        LogUtils.log(AppUtils.toJson(request));

        AppUtils.getApi(HouseApi.class).getRepairNoteDetail(request)
                .enqueue(new RepairDetailCallback(this));
    }

    /**
     * Results are passed on to the PermissionManager singleton so that requests made through it
     * get their answer. Only the request code and grant results are forwarded; the permission
     * names are not.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults);
    }

    public static void start(Context context,String repairEcode) {
        Intent intent = new Intent(context, HouseRepairDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("repairEcode", repairEcode);
        context.startActivity(intent);
    }


    /**
     * This static entry point for classes holding the activity delegates straight to
     * showCallDialog.
     */
    public static void callPhone(HouseRepairDetailActivity activity,String phone) {
        activity.showCallDialog(phone);
    }

    /**
     * The dialog is kept in a field so that both button handlers can dismiss it. Each call builds
     * a new dialog and replaces the field.
     */
    public final void showCallDialog(final String phone) {
        callDialog = AppUtils.createDialog(this, null, phone,
                "取消", "呼叫",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AppUtils.dismissDialog(callDialog);

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AppUtils.dismissDialog(callDialog);

                        // ACTION_CALL places the call directly, without a dialer confirmation.
                        // Android requires the CALL_PHONE permission to be granted for this.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // For example, a phone value of "12345" becomes the URI "tel:12345".
                        intent.setData(Uri.parse(StringUtils.newBuilder("tel:").append(phone).toString()));
                        startActivity(intent);
                    }
                });
        AppUtils.showDialog(callDialog);
    }

    public static TextView getStatusText(HouseRepairDetailActivity activity) {
        return activity.statusText;
    }

    public static ImageView getPhotoView(HouseRepairDetailActivity activity) {
        return activity.photoView;
    }

    public static View getContentView(HouseRepairDetailActivity detailActivity) {
        return detailActivity.contentView;
    }

    public static View getRepairButton(HouseRepairDetailActivity detailActivity) {
        return detailActivity.repairButton;
    }

    public static Context getContext(HouseRepairDetailActivity detailActivity) {
        return detailActivity.getActivityContext();
    }

    /**
     * This closes the loading dialog opened in onCreate, after a delay.
     */
    public static void hideLoading(HouseRepairDetailActivity houseRepairDetailActivity) {
        houseRepairDetailActivity.dismissLoadingDelayed();
    }
}
