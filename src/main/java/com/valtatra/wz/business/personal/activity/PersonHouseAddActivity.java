/*
 * Lets the user pick a house through four chained picker steps and then sends a request to join
 * it. Each select button opens PersonSelectDataActivity for the next level and passes the code
 * chosen at the level above. onActivityResult stores the returned code and name for that level and
 * clears every level below it, so the codes fill strictly top-down. The save button checks only
 * roomCode, and roomCode can only be set after the three levels above it. Saving sends roomCode to
 * joinHouse with PersonHouseAddCallback handling the response; the static dismissLoading helper
 * lets classes that hold the activity close the loading dialog.
 */
package com.valtatra.wz.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.util.AppUtils;
import app.api.personal.PersonHouseApi;
import app.personal.listener.PersonHouseAddCallback;

import com.valtatra.wz.business.personal.model.request.PersonAddHouseRequestModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.R;

/**
 * 申请加入房屋
 */
public class PersonHouseAddActivity extends BaseTitleActivity implements View.OnClickListener {
    public View selectAreaButton;
    public View selectCommunityButton;
    public View selectBuildingButton;
    public View selectUnitButton;
    public View saveButton;
    public TextView communityView;
    public TextView buildingView;
    public TextView unitView;
    public TextView roomView;
    /**
     * The code chosen at each level; null means not chosen yet, or cleared by a change at a higher
     * level.
     */
    public String communityCode;
    public String buildingCode;
    public String unitCode;
    public String roomCode;

    public static void start(Context context) {
        Intent intent = new Intent(context, PersonHouseAddActivity.class);
        if (!(context instanceof Activity)) {
            // 上下文不是活动时，设置意图标识
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void dismissLoading(PersonHouseAddActivity activity) {
        activity.dismissLoadingDelayed();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_person_house_add;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置标题栏背景
        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
        setTitle("添加房屋");
        communityView = findViewById(R.id.communityView);
        buildingView = findViewById(R.id.buildingView);
        unitView = findViewById(R.id.unitView);
        roomView = findViewById(R.id.countView);
        saveButton = findViewById(R.id.saveButton);
        selectAreaButton = findViewById(R.id.selectAreaButton);
        selectCommunityButton = findViewById(R.id.selectCommunityButton);
        selectBuildingButton = findViewById(R.id.selectBuildingButton);
        selectUnitButton = findViewById(R.id.selectUnitButton);
        selectAreaButton.setOnClickListener(this);
        selectCommunityButton.setOnClickListener(this);
        selectBuildingButton.setOnClickListener(this);
        selectUnitButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        selectAreaButton = findViewById(R.id.selectAreaButton);
        selectCommunityButton = findViewById(R.id.selectCommunityButton);
        selectBuildingButton = findViewById(R.id.selectBuildingButton);
        selectUnitButton = findViewById(R.id.selectUnitButton);
    }


    @Override
    public void onClick(View v) {
        // The numbers passed to PersonSelectDataActivity.start here, 0 to 3, are the same values
        // onActivityResult tests as requestCode, so level n's answer lands in branch n.
        switch (v.getId()) {
            case R.id.selectAreaButton:
                // The top level has no parent, so it gets an empty code.
                PersonSelectDataActivity.start(getActivityContext(), 0, "", 0);
                break;
            case R.id.selectCommunityButton:
                // This button needs a community because communityCode comes from the area picker's
                // result; the answer from this picker becomes buildingCode.
                if (communityCode ==null) {
                    AppUtils.showToast("请先选择小区", null);
                    return;
                }
                PersonSelectDataActivity.start(getActivityContext(), 1, communityCode, 1);
                break;
            case R.id.selectBuildingButton:
                if (buildingCode == null) {
                    AppUtils.showToast("请先选择楼幢", null);
                    return;
                }
                PersonSelectDataActivity.start(getActivityContext(), 2, buildingCode, 2);
                break;
            case R.id.selectUnitButton:
                if (unitCode == null) {
                    AppUtils.showToast("请先选择单元", null);
                    return;
                }
                PersonSelectDataActivity.start(getActivityContext(), 3, unitCode, 3);
                break;
            case R.id.saveButton://保存
                // Only roomCode is checked. Because each picker can open only once the level above
                // it is set, a non-null roomCode means the whole chain was picked after the latest
                // change higher up.
                if (roomCode == null) {
                    AppUtils.showToast("请先选择房屋信息", null);
                    return;
                }
                showLoadingDialog("数据提交中...");
                PersonAddHouseRequestModel requestModel=new PersonAddHouseRequestModel();
                requestModel.setRoomeCode(roomCode);
                requestModel.setInterfaceVersion(19000101L);
                AppUtils.getApi(PersonHouseApi.class).joinHouse(requestModel).enqueue(new PersonHouseAddCallback(this));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK=-1
        if (resultCode == RESULT_OK) {
            // 选择小区
            if (requestCode == 0) {
                // Example: with community, building, unit and room all chosen, picking community A
                // again clears the three lower codes and labels, so save is blocked until a new
                // room is chosen.
                communityCode = data.getStringExtra("codeString");
                buildingCode = null;
                unitCode = null;
                roomCode = null;
                communityView.setText(data.getStringExtra("nameString"));
                buildingView.setText("");
                unitView.setText("");
                roomView.setText("");
            }
            // 选择楼栋
            else if (requestCode == 1) {
                buildingCode = data.getStringExtra("codeString");
                unitCode = null;
                roomCode = null;
                buildingView.setText(data.getStringExtra("nameString"));
                unitView.setText("");
                roomView.setText("");
            }
            // 选择单元
            else if (requestCode == 2) {
                unitCode = data.getStringExtra("codeString");
                roomCode = null;
                unitView.setText(data.getStringExtra("nameString"));
                roomView.setText("");
            }
            // 选择房屋
            else if (requestCode == 3) {
                // The last level has nothing below it to clear.
                roomCode = data.getStringExtra("codeString");
                roomView.setText(data.getStringExtra("nameString"));
            }
        }
    }
}
