/*
 * Shows the detail of one repair record for a device, keyed by the "confirmEcode" and "deviceCode"
 * extras. onCreate binds the text and image views, attaches ThirdPartyClickListener to the confirm
 * row and RelationMaterialClickListener to the detail button, shows a loading dialog and enqueues
 * getRepairRecordDetail with a WxzjDetailCallback. Each of these helper objects gets this
 * activity. Static getters expose the context, the photo, QR and remark views, and hideLoading
 * closes the loader.
 */
package com.valtatra.wz.business.house.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.house.api.HouseApi;
import app.house.listener.RelationMaterialClickListener;
import app.house.listener.ThirdPartyClickListener;
import app.house.listener.WxzjDetailCallback;
import app.ui.dialog2.LogUtils;

import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.house.model.RepairWxzjDetail;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.util.HashMap;
import java.util.Map;

public class HouseRepairWxzjActivity extends BaseTitleActivity {

    public TextView nameText;
    public TextView codeText;
    public TextView statusText;
    public TextView timeText;
    public TextView typeText;
    public TextView addressText;
    public TextView personText;
    public TextView phoneText;
    public TextView dateText;
    public TextView levelText;
    public TextView extraText;
    public TextView remarkText;
    public ImageView photoView;
    public ImageView qrView;

    public String deviceCode;
    public String confirmEcode;

    public View confirmLayout;
    public View detailButton;

    public RepairWxzjDetail detail;

    @Override
    public int getLayoutResId() {
        return R.layout.house_activity_repair_wxzj;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.mipmap.title_background);

        setTitle("维修详情");

        // A missing extra gives null, and that null is put into the request map as is.
        deviceCode = getIntent().getStringExtra("deviceCode");
        confirmEcode = getIntent().getStringExtra("confirmEcode");

        nameText = findViewById(R.id.wxzjNameText);
        codeText = findViewById(R.id.wxzjCodeText);
        statusText = findViewById(R.id.wxzjStatusText);
        timeText = findViewById(R.id.wxzjTimeText);
        typeText = findViewById(R.id.wxzjTypeText);
        addressText = findViewById(R.id.addressText);
        personText = findViewById(R.id.unitText);
        phoneText = findViewById(R.id.phoneText);
        dateText = findViewById(R.id.dateText);
        levelText = findViewById(R.id.levelText);
        photoView = findViewById(R.id.wxzjPhotoView);
        qrView = findViewById(R.id.qrView);
        extraText = findViewById(R.id.extraText);
        remarkText = findViewById(R.id.remarkText);
        confirmLayout = findViewById(R.id.confirmLayout);
        detailButton = findViewById(R.id.detailButton);


        confirmLayout.setOnClickListener(new ThirdPartyClickListener(this));
        detailButton.setOnClickListener(new RelationMaterialClickListener(this));

        showLoadingDialog("正在加载中...");

        // The map holds the two codes and a fixed interfaceVersion.
        Map<String, Object> request = new HashMap<>();
        request.put("confirmEcode", confirmEcode);
        request.put("deviceCode", deviceCode);
        request.put("interfaceVersion", 19000101);

        LogUtils.log(AppUtils.toJson(request));

        AppUtils.getApi(HouseApi.class).getRepairRecordDetail(request)
                .enqueue(new WxzjDetailCallback(this));
    }

    /**
     * The parameters come in the order confirmEcode, deviceCode, which is the reverse of the order
     * the extras are put. Callers must pass confirmEcode first.
     */
    public static void start(Context context, String confirmEcode, String deviceCode) {
        Intent intent = new Intent(context, HouseRepairWxzjActivity.class);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("deviceCode", deviceCode);
        intent.putExtra("confirmEcode", confirmEcode);
        context.startActivity(intent);
    }

    /**
     * This returns the same getActivityContext() value as getPageContext below.
     */
    public static Context getContext(HouseRepairWxzjActivity houseRepairWxzjActivity) {
        return houseRepairWxzjActivity.getActivityContext();
    }

    public static ImageView getPhotoView(HouseRepairWxzjActivity activity) {
        return activity.photoView;
    }


    public static ImageView getQrView(HouseRepairWxzjActivity activity) {
        return activity.qrView;
    }

    public static TextView getRemarkText(HouseRepairWxzjActivity activity) {
        return activity.remarkText;
    }


    public static Context getPageContext(HouseRepairWxzjActivity activity) {
        return activity.getActivityContext();
    }

    /**
     * The loading dialog from onCreate is dismissed after a delay.
     */
    public static void hideLoading(HouseRepairWxzjActivity houseRepairWxzjActivity) {
        houseRepairWxzjActivity.dismissLoadingDelayed();
    }
}
