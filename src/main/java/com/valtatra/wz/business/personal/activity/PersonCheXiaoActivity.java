/*
 * Collects a written reason for withdrawing the record identified by tableId and sends it to the
 * server. A caller opens the screen through start, which packs tableId and a tip text into the
 * intent. onCreate unpacks them, binds the views and attaches focus, text-change and click
 * listeners, each built around this activity. The static submit and dismissLoading helpers take
 * the activity as a parameter, so listener and callback classes holding a reference to it can
 * start the request and close the loading dialog. submit passes the response to a
 * PersonCheXiaoCallback bound to the same activity.
 */
package com.valtatra.wz.business.personal.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppUtils;
import app.api.personal.PersonHouseApi;
import app.personal.listener.PersonCheXiaoCallback;
import app.personal.listener.PersonCheXiaoClickListener;
import app.personal.listener.PersonCheXiaoFocusListener;
import app.personal.listener.InputTextWatcher;

import com.valtatra.wz.business.personal.model.request.CheXiaoRequestModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.R;

/**
 * 撤销申请
 *
 */
public class PersonCheXiaoActivity extends BaseTitleActivity {
    public LinearLayout contentLayout;
    public EditText resultInput;
    public TextView tipView;
    public View submitButton;
    public String tip;
    public long tableId;
    public Dialog loadingDialog2;

    /**
     * The extra keys "tableId" and "tishi" written here must match the ones onCreate reads back.
     */
    public static void start(Context context, long tableId, String tip) {
        Intent intent = new Intent(context, PersonCheXiaoActivity.class);
        if (!(context instanceof Activity)) {
            // 上下文不是活动时，设置意图标识
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("tableId", tableId);
        intent.putExtra("tishi", tip);
        context.startActivity(intent);
    }

    public static void dismissLoading(PersonCheXiaoActivity activity) {
        activity.dismissLoadingDelayed();
    }

    // 提交撤销原因
    public static void submit(PersonCheXiaoActivity activity) {
        // The loading dialog is shown before the request is queued. Closing it is left to
        // dismissLoading, which this class never calls itself.
        activity.showLoadingDialog("数据提交中...");
        CheXiaoRequestModel requestModel = new CheXiaoRequestModel();
        requestModel.setTableId(activity.tableId);
        // The reason is read from the input at the moment of submission and sent exactly as typed,
        // so an empty box sends an empty string.
        requestModel.setResult(activity.resultInput.getText().toString());
        requestModel.setInterfaceVersion(19000101L);
        AppUtils.getApi(PersonHouseApi.class).removeOwnerHouse(requestModel).enqueue(new PersonCheXiaoCallback(activity));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_person_che_xiao;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置标题栏背景
        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
        Intent intent = getIntent();
        // Without a "tableId" extra the value is -1, and submit sends that -1 unchanged.
        tableId = intent.getLongExtra("tableId", -1);
        tip = intent.getStringExtra("tishi");
        setTitle("撤销原因");
        resultInput = findViewById(R.id.resultInput);
        contentLayout = findViewById(R.id.cheXiaoContent);
        submitButton = findViewById(R.id.cheXiaoSubmit);
        tipView = findViewById(R.id.tipView);
        resultInput.setOnFocusChangeListener(new PersonCheXiaoFocusListener(this));
        resultInput.addTextChangedListener(new InputTextWatcher(this));
        submitButton.setOnClickListener(new PersonCheXiaoClickListener(this));
    }

}
