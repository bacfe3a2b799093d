/*
 * Edits the user's name, QQ and WeChat values. onCreate wires focus listeners, a length watcher
 * and an input filter to the inputs, then fills them from themeConfig. submitSettings reads the
 * current text of the three inputs into a SettingRequestModel and sends changeBasicInfo behind a
 * loading dialog, handing the activity to SettingCallback. refreshAfterSave only calls
 * dismissLoadingDelayed, and startForResult opens the screen so a result can return to the caller.
 */
package com.valtatra.wz.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.util.AppUtils;

import app.api.personal.PersonHouseApi;
import app.personal.listener.AltFocusBackgroundListener;
import app.personal.listener.FocusBackgroundListener;
import app.personal.listener.NameInputFilter;
import app.personal.listener.NameLengthWatcher;
import app.personal.listener.FocusBackgroundListener2;
import app.personal.listener.SettingActionClickListener;
import app.personal.listener.SettingCallback;
import app.personal.listener.SettingUpdatePasswordClickListener;
import app.personal.listener.SettingZhaqClickListener;

import com.valtatra.wz.business.personal.model.request.SettingRequestModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.R;

/**
 * 类的描述: 设置
 */

public class SettingActivity extends BaseTitleActivity {
    /**
     * These fields are public so the listeners and static helpers that receive the activity can
     * reach them.
     */
    public EditText nameInput;
    public EditText qqInput;
    public EditText weixinInput;
    public LinearLayout nameRow;
    public LinearLayout qqRow;
    public LinearLayout weixinRow;
    public View avatarView;
    public View logoutView;
    public View submitView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);

        setTitle("设置");

        nameInput = findViewById(R.id.nameInput);
        qqInput = findViewById(R.id.qqInput);
        weixinInput = findViewById(R.id.weixinInput);

        nameRow = findViewById(R.id.nameRow);
        qqRow = findViewById(R.id.qqRow);
        weixinRow = findViewById(R.id.weixinRow);
        avatarView = findViewById(R.id.settingAvatar);
        logoutView = findViewById(R.id.logoutView);
        submitView = findViewById(R.id.settingSubmit);

        nameInput.setOnFocusChangeListener(new FocusBackgroundListener(this));
        nameInput.addTextChangedListener(new NameLengthWatcher(this));
        // setFilters replaces the whole filter array, so any filter set on this input earlier no
        // longer applies. NameInputFilter is given the activity and 10.
        nameInput.setFilters(new InputFilter[]{new NameInputFilter(this, 10)});
        qqInput.setOnFocusChangeListener(new FocusBackgroundListener2(this));
        weixinInput.setOnFocusChangeListener(new AltFocusBackgroundListener(this));

        // Each click listener is given the activity and does its work from there.
        logoutView.setOnClickListener(new SettingActionClickListener(this));
        avatarView.setOnClickListener(new SettingUpdatePasswordClickListener(this));
        submitView.setOnClickListener(new SettingZhaqClickListener(this));

        // The inputs are filled after the watcher and filter are attached, so the stored name
        // passes through NameInputFilter and triggers NameLengthWatcher.
        nameInput.setText(themeConfig.getTheName());
        qqInput.setText(themeConfig.getQQ());
        weixinInput.setText(themeConfig.getWeiXin());
    }


    /**
     * The context is used as an Activity for startActivityForResult, so that activity's
     * onActivityResult receives requestCode when this screen returns.
     */
    public static void startForResult(Context context, int requestCode) {
        Intent intent = new Intent(context, SettingActivity.class);

        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
    }


    //提交基本信息
    public static void submitSettings(SettingActivity activity) {
        // The loading dialog appears before the request is built, and SettingCallback gets the
        // activity for the reply.
        activity.showLoadingDialog("数据提交中...");
        SettingRequestModel model = new SettingRequestModel();
        // Values are sent exactly as typed; nothing here trims them or checks for empty text.
        model.setTheName(activity.nameInput.getText().toString());    //昵称
        model.setQQ(activity.qqInput.getText().toString());        //QQ号
        model.setWeiXin(activity.weixinInput.getText().toString());      //微信
        model.setInterfaceVersion(19000101L);
        AppUtils.createService(PersonHouseApi.class).changeBasicInfo(model).enqueue(new SettingCallback(activity));
    }

    public static void refreshAfterSave(SettingActivity activity) {
        activity.dismissLoadingDelayed();
    }

    /**
     * Both context getters return the same getActivityContext value.
     */
    public static Context getQqContext(SettingActivity activity) {
        return activity.getActivityContext();
    }

    public static Context getNameContext(SettingActivity activity) {
        return activity.getActivityContext();
    }


}
