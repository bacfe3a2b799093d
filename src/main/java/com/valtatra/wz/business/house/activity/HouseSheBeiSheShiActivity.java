/*
 * Shows the equipment categories of one project as two lists filled by a single request:
 * useredSortInfoList in a three-column grid and equipmentSortInfoList in a vertical list. loadData
 * sends the project code and whatever keyword is typed, fills both adapters, and switches between
 * the empty view and the content view. The title filter icon toggles the search panel, and the
 * search button's listener receives this activity.
 */
package com.valtatra.wz.business.house.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.house.listener.SheBeiSearchClickListener;
import app.house.adapter.SheBeiGridAdapter;
import app.house.adapter.SheBeiSortAdapter;
import app.house.api.HouseApi;
import app.base.result.ApiResult;
import app.base.callback.ResponseCallback;
import app.ui.dialog2.LogUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.house.model.request.SheBeiSheShiRequestModel;
import com.valtatra.wz.business.house.model.result.SheBeiSheShiListData;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.framework.base.activity.title.DefaultTitle;

/**
 * 设施设备分类界面
 */
public class HouseSheBeiSheShiActivity extends BaseTitleActivity {
    /**
     * Read from the intent; projectName is also handed to both adapters.
     */
    public String projectECode;
    public String projectName;
    /**
     * buildingList is a three-column grid and equipmentList a vertical list; both adapters start
     * with null items.
     */
    public RecyclerView buildingList, equipmentList;
    public EditText keyWordEdit;
    public SheBeiSortAdapter buildingAdapter;
    public SheBeiGridAdapter equipmentAdapter;
    /**
     * filterButton is made visible in the title handler when the panel closes.
     */
    public View searchPanel, searchButton, filterButton;
    public View emptyView;
    public View contentView;

    /**
     * Two names for the same call to dismissLoadingDelayed.
     */
    public static void dismissLoading(HouseSheBeiSheShiActivity activity) {
        activity.dismissLoadingDelayed();
    }

    public static void dismissLoadingOnSuccess(HouseSheBeiSheShiActivity activity) {
        activity.dismissLoadingDelayed();
    }

    /**
     * Gives code that holds the activity access to the list adapter.
     */
    public static SheBeiGridAdapter getEquipmentAdapter(HouseSheBeiSheShiActivity activity) {
        return activity.equipmentAdapter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_house_she_bei_she_shi;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
        setTitle("设施设备");
        projectECode = getIntent().getStringExtra("projectECode");
        projectName = getIntent().getStringExtra("projectName");
        emptyView = findViewById(R.id.view_empty_shebei);
        contentView = findViewById(R.id.shebeifenlei_view_content);
        filterButton = findViewById(R.id.house_my_title_right_image_button);
        searchPanel = findViewById(R.id.house_shebei_panel_filter);
        keyWordEdit = findViewById(R.id.house_wxgd_edit_keyword);
        searchButton = findViewById(R.id.house_shebei_button_search);
        buildingList = findViewById(R.id.recycler_fragment_house_shebei);
        buildingAdapter = new SheBeiSortAdapter(this, null, projectName);
        buildingList.setAdapter(buildingAdapter);
        buildingList.setNestedScrollingEnabled(false);
        // With 3 columns, 7 categories are laid out in rows of 3, 3 and 1.
        buildingList.setLayoutManager(new GridLayoutManager(getActivityContext(), 3));
        equipmentList = findViewById(R.id.shebeifenlei_recycler_list);
        equipmentAdapter = new SheBeiGridAdapter(this, null, projectName);
        equipmentList.setAdapter(equipmentAdapter);
        equipmentList.setNestedScrollingEnabled(false);
        //设置为一个纵向的列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        equipmentList.setLayoutManager(linearLayoutManager);
        // loadData runs once here, with whatever the keyword field holds, before the search button
        // gets its listener.
        loadData();
        searchButton.setOnClickListener(new SheBeiSearchClickListener(this));
    }

    @Override
    public void onTitleInit(DefaultTitle title) {
        int padding = AppUtils.dp2px(10.0F);
        ImageView ivFilter = new ImageView(this);
        ivFilter.setPadding(padding, padding, padding, padding);
        ivFilter.setImageResource(R.mipmap.filter_icon);
        ivFilter.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.dp2px(40.0F), AppUtils.dp2px(40.0F)));
        ivFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyword is cleared on every tap, so opening the panel also starts from an
                // empty field.
                keyWordEdit.setText("");
                // Closing the panel also reloads without a keyword, so the lists no longer show
                // search results.
                if (searchPanel.getVisibility() == View.VISIBLE) {
                    searchPanel.setVisibility(View.GONE);
                    filterButton.setVisibility(View.VISIBLE);
                    keyWordEdit.setText("");
                    loadData();
                } else {
                    searchPanel.setVisibility(View.VISIBLE);
                }

            }
        });
        title.setRightView(ivFilter);
    }

    /**
     * 跳转到本界面
     */
    public static void start(Context context, String projectECode, String projectName) {
        Intent intent = new Intent(context, HouseSheBeiSheShiActivity.class);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("projectECode", projectECode);
        intent.putExtra("projectName", projectName);
        context.startActivity(intent);
    }

    public final void loadData() {
        showLoadingDialog("正在加载中...");
        SheBeiSheShiRequestModel requestModel = new SheBeiSheShiRequestModel();
        requestModel.setProjectECode(projectECode);
        // The keyword is read at call time, so each reload uses the current field text.
        requestModel.setKeyWord(keyWordEdit.getText().toString());
        AppUtils.create(HouseApi.class).getEquipmentFacilities(requestModel).enqueue(new ResponseCallback() {
            @Override
            public void onError(String errorMessage) {
                // A failed request closes the dialog and shows the message, and nothing else on
                // screen changes.
                dismissLoadingDelayed();
                AppUtils.showToast(errorMessage, null);
            }

            @Override
            public void onSuccess(ApiResult response) {
                SheBeiSheShiListData data = (SheBeiSheShiListData) response;
                LogUtils.log(AppUtils.toJson(data));
                // The dialog is closed before the isOk check, so both outcomes close it.
                dismissLoadingDelayed();
                if (data.isOk()) {
                    // Both adapters are updated even when a list is null.
                    buildingAdapter.setItems(data.getUseredSortInfoList());
                    equipmentAdapter.setItems(data.getEquipmentSortInfoList());
                    // The empty view appears only when both lists are null or empty; one non-empty
                    // list is enough to show the content.
                    if ((data.getEquipmentSortInfoList() == null || data.getEquipmentSortInfoList().size() == 0)
                            && (data.getUseredSortInfoList() == null || data.getUseredSortInfoList().size() == 0)) {
                        emptyView.setVisibility(View.VISIBLE);
                        contentView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        contentView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A response that is not ok shows its info message and leaves the previous
                    // lists and views as they were.
                    AppUtils.showToast(data.getInfo(), null);
                }
            }
        });
    }
}
