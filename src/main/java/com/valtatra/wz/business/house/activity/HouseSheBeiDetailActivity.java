/*
 * Shows the details of one equipment record, identified by tableId and sortECode from the
 * launching intent. onCreate binds the text fields, gathers the five photo views into photoViews,
 * and sends one detail request whose response goes to SheBeiDetailCallback with this activity. The
 * phone button's listener also receives the activity, and showCallDialog asks for confirmation
 * before it places a call. Permission results are forwarded to the shared PermissionManager.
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

import app.util.AppUtils;
import app.house.listener.SheBeiCallClick;
import app.house.listener.SheBeiDetailCallback;
import app.house.api.HouseApi;
import app.ui.dialog2.PermissionManager;

import com.valtatra.wz.R;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 设施设备详情页面
 */
public class HouseSheBeiDetailActivity extends BaseTitleActivity {
    public String sortECode;
    /**
     * This is 0 when the intent carries no tableId extra, and that 0 is still sent in the request.
     */
    public long tableId;
    public ImageView photoView1, photoView2, photoView3, photoView4, photoView5;
    /**
     * Holds the same five views as photoView1 to photoView5, in that order, so photos can be
     * filled by index; at most five fit.
     */
    public ImageView[] photoViews = new ImageView[5];
    public TextView nameText, codeText, typeText, brandText, modelText, statusText,
            buildText, unitText, floorText, roomText, ownerText, phoneText, dateText, remarkText;
    public View callButton;
    /**
     * Kept as a field so that both button handlers can dismiss the dialog they belong to.
     */
    public Dialog callDialog;

    public static void postTask(HouseSheBeiDetailActivity activity, BaseTitleActivity.DelayedTask task) {
        activity.postDelayedTask(task);
    }

    /**
     * Static forwarder to showCallDialog for code that holds the activity.
     */
    public static void openCallDialog(HouseSheBeiDetailActivity activity, String phone) {
        activity.showCallDialog(phone);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_house_she_bei_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
        setTitle("设施设备详情");
        sortECode = getIntent().getStringExtra("sortECode");
        tableId = getIntent().getLongExtra("tableId", 0L);
        nameText = findViewById(R.id.shebei_list_text_name);
        codeText = findViewById(R.id.shebei_list_text_code);
        typeText = findViewById(R.id.shebei_list_text_type);
        brandText = findViewById(R.id.shebei_list_text_brand);
        modelText = findViewById(R.id.shebei_list_text_model);
        statusText = findViewById(R.id.shebei_list_text_status);
        buildText = findViewById(R.id.shebei_list_text_build_name);
        unitText = findViewById(R.id.shebei_list_text_unit_name);
        floorText = findViewById(R.id.shebei_list_text_floor_name);
        roomText = findViewById(R.id.shebei_list_text_room_name);
        ownerText = findViewById(R.id.shebei_list_text_owner_name);
        phoneText = findViewById(R.id.shebei_list_text_phone);
        dateText = findViewById(R.id.shebei_list_text_scrap_name);
        remarkText = findViewById(R.id.shebei_list_text_remark);
        callButton = findViewById(R.id.shebei_list_button_phone);
        callButton.setOnClickListener(new SheBeiCallClick(this));
        photoView1 = findViewById(R.id.shebei_list_image_photo1);
        photoView2 = findViewById(R.id.shebei_list_image_photo2);
        photoView3 = findViewById(R.id.shebei_list_image_photo3);
        photoView4 = findViewById(R.id.shebei_list_image_photo4);
        photoView5 = findViewById(R.id.shebei_list_image_photo5);
        photoViews[0] = photoView1;
        photoViews[1] = photoView2;
        photoViews[2] = photoView3;
        photoViews[3] = photoView4;
        photoViews[4] = photoView5;
        //根据tableId和sortECode获取设备详情
        showLoadingDialog("正在加载中...");
        Map<String, Object> requestMap = new HashMap<>();
        // A fixed interface version, boxed as an Integer in this map; HouseSzqkActivity sends the
        // same value as a long.
        requestMap.put("interfaceVersion", 19000101);
        requestMap.put("tableId", tableId);
        requestMap.put("sortECode", sortECode);
        AppUtils.create(HouseApi.class).getEquipmentDetail(requestMap).enqueue(new SheBeiDetailCallback(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super runs first. Only requestCode and grantResults are passed to PermissionManager, not
        // the permission names.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults);
    }

    /**
     * 跳转到本界面
     */
    public static void start(Context context, long tableId, String sortCode) {
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        Intent intent = new Intent(context, HouseSheBeiDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("tableId", tableId);
        intent.putExtra("sortECode", sortCode);
        context.startActivity(intent);
    }

    //打电话
    public final void showCallDialog(String phone) {
        // The dialog shows the phone number as its message, with a cancel button and a call
        // button, and both buttons close it first.
        callDialog = AppUtils.createDialog(this, null, phone, "取消", "呼叫", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.dismissDialog(callDialog);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.dismissDialog(callDialog);
                //开始打电话
                Intent intent = new Intent(Intent.ACTION_CALL);
                // Builds a tel: URI from the raw number; for example, 12345 becomes tel:12345.
                Uri data = Uri.parse(new StringBuilder("tel:").append(phone).toString());
                intent.setData(data);
                // ACTION_CALL places the call directly and needs the CALL_PHONE permission granted
                // at runtime; without it startActivity throws a SecurityException.
                startActivity(intent);
            }
        });
        AppUtils.showDialog(callDialog);
    }
}
