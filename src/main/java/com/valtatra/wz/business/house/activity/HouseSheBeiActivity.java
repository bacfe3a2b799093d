/*
 * Shows a paged equipment list for one project and category, with a two-tab sort switch, a
 * building, unit and keyword filter panel, and pull-to-refresh. loadSheBeiList restarts at page 1
 * and loadSheBeiPage asks for the current pageNumber. Both send the same request shape and hand
 * the response to a task posted on the activity. The listener and callback classes created in
 * onCreate and in the requests each receive this activity. Building and unit picks come back
 * through onActivityResult as request codes 0 and 1, and searchSheBei later sends them.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.house.listener.HouseSheBeiLoadCallback;
import app.house.listener.HouseSheBeiRefreshListener;
import app.house.listener.HouseSheBeiPageListener;
import app.house.listener.HouseSheBeiSelectClickListener;
import app.house.listener.BuildingSelectClick;
import app.house.listener.SheBeiRefreshClick;
import app.house.listener.SheBeiRefreshCallback;
import app.house.listener.SheBeiLoadMoreCallback;
import app.house.adapter.SheBeiAdapter;
import app.base.result.ApiResult;
import app.base.callback.ResponseCallback;
import app.house.api.HouseApi;
import app.ui.dialog2.LogUtils;

import com.flyco.tablayout.SegmentTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.valtatra.wz.R;
import com.valtatra.wz.business.house.model.SheBei;
import com.valtatra.wz.business.house.model.request.SheBeiRequestModel;
import com.valtatra.wz.business.house.model.result.SheBeiListData;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.framework.base.activity.title.DefaultTitle;

import java.util.ArrayList;
import java.util.List;

public class HouseSheBeiActivity extends BaseTitleActivity {


    /**
     * Project code from the launching intent; every request here sends it, and it is also passed
     * to the adapter and the add screen.
     */
    public String projectECode;
    /**
     * Building code from the picker with request code 0. It is null until the first pick and empty
     * after the filter panel is closed. Picking a new building resets unitECode and its label.
     */
    public String buildECode;
    /**
     * Unit code from the picker with request code 1. searchSheBei sends it; the two paged loads do
     * not.
     */
    public String unitECode;
    public int pageCount;
    /**
     * Category code from the intent; every request in this class sends it, and the add screen
     * receives it.
     */
    public String sortECode;
    /**
     * Sort flag sent with every request. It starts at "0" and changes only when a load method gets
     * a non-empty argument, so passing "" keeps the last choice.
     */
    public String isNameSort = "0";
    public SegmentTabLayout sortTabLayout;
    public String[] TAB_TITLES = new String[]{"智能排序", "名称排序"};
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    /**
     * Allocated empty in onCreate; the adapter is created with null items rather than with this
     * list.
     */
    public List<SheBei> sheBeiList;
    public SheBeiAdapter adapter;
    public View emptyView;
    public View filterPanel;
    public EditText keyWordEdit;
    public TextView buildNameText;
    public TextView unitNameText;
    public View unitButton,buildButton;
    public View searchView;
    public String projectName;
    /**
     * Starts true; onActivityResult reopens the panel through this check only when it is false,
     * though a successful pick reopens it anyway.
     */
    public boolean filterHidden = true;
    /**
     * Page to request, counted from 1. loadSheBeiList resets it to 1; loadSheBeiPage sends it
     * unchanged, so if it is not raised first the same page is fetched again.
     */
    public int pageNumber = 1;

    /**
     * Static forwarder to postDelayedTask for code that holds only an activity reference.
     */
    public static void postTask(HouseSheBeiActivity activity, BaseTitleActivity.DelayedTask task) {
        activity.postDelayedTask(task);
    }

    /**
     * Request callbacks of loadSheBeiList and loadSheBeiPage; the tasks they post reach the screen
     * through activity.
     */
    public abstract class RefreshCallback extends ResponseCallback {
        /**
         * Bound to the enclosing activity when the callback is created.
         */
        public final HouseSheBeiActivity activity = HouseSheBeiActivity.this;
    }

    /**
     * Counterpart of RefreshCallback for loadSheBeiPage. Inside onSuccess, this refers to the
     * callback, not the activity, so the activity field is how the posted task reaches the screen.
     */
    public abstract class LoadMoreCallback extends ResponseCallback {
        public final HouseSheBeiActivity activity = HouseSheBeiActivity.this;
    }

    /**
     * Both error wrappers only call dismissLoadingDelayed; they are separate names for the list
     * path and the page path.
     */
    public static void dismissLoadingOnListError(HouseSheBeiActivity activity) {
        activity.dismissLoadingDelayed();
    }

    public static void dismissLoadingOnPageError(HouseSheBeiActivity activity) {
        activity.dismissLoadingDelayed();
    }

    public static Context contextOf(HouseSheBeiActivity activity) {
        return activity.getActivityContext();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_house_she_bei;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
        setTitle("设施设备");
        // Extras written by start; any that are missing read as null.
        projectECode = getIntent().getStringExtra("projectECode");
        sortECode = getIntent().getStringExtra("sortECode");
        projectName = getIntent().getStringExtra("projectName");
        sheBeiList = new ArrayList<SheBei>();
        sheBeiList.clear();

        keyWordEdit = findViewById(R.id.house_wxgd_edit_keyword);
        buildNameText = findViewById(R.id.house_shebei_text_build_name);
        unitNameText = findViewById(R.id.house_shebei_text_unit_name);
        searchView = findViewById(R.id.house_shebei_button_search);
        filterPanel = findViewById(R.id.house_shebei_panel_filter);
        sortTabLayout = findViewById(R.id.house_shebei_tab_sort);
        recyclerView = findViewById(R.id.recycler_fragment_house_shebei);
        emptyView = findViewById(R.id.view_empty_shebei);
        refreshLayout = findViewById(R.id.refresh_fragment_house_shebei);
        // Header and footer drive pull-to-refresh and pull-up load-more, and the single listener
        // below receives both gestures.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new HouseSheBeiRefreshListener(this));
        // Adapter starts with null items and is given the project code and name when it is built.
        adapter = new SheBeiAdapter(this, null, projectECode, projectName);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        sortTabLayout.setTabData(TAB_TITLES);
        sortTabLayout.setOnTabSelectListener(new HouseSheBeiPageListener(this));
        buildButton = findViewById(R.id.house_shebei_button_build);
        unitButton = findViewById(R.id.house_shebei_button_unit);
        buildButton.setOnClickListener(new HouseSheBeiSelectClickListener(this));
        unitButton.setOnClickListener(new BuildingSelectClick(this));
        searchView.setOnClickListener(new SheBeiRefreshClick(this));
        //首先加载第一页数据
        loadSheBeiList("");
    }

    @Override
    public void onTitleInit(DefaultTitle title) {
        // Both title icons are 40dp squares with 10dp padding on every side, which leaves a 20dp
        // image area.
        int padding = AppUtils.dp2px(10.0F);
        ImageView ivFilter = new ImageView(this);
        ivFilter.setPadding(padding, padding, padding, padding);
        ivFilter.setImageResource(R.mipmap.filter_icon);
        ivFilter.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.dp2px(40.0F), AppUtils.dp2px(40.0F)));
        ivFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the panel drops the keyword, building and unit, then reloads page 1 with
                // the current sort, so the list no longer shows filtered results. Opening only
                // makes the panel visible.
                if (filterPanel.getVisibility()==View.VISIBLE){
                    filterPanel.setVisibility(View.GONE);
                    keyWordEdit.setText("");
                    buildECode = "";
                    buildNameText.setText("");
                    unitECode = "";
                    unitNameText.setText("");
                    loadSheBeiList("");
                }else{
                    filterPanel.setVisibility(View.VISIBLE);
                }
            }
        });
        ImageView ivAdd = new ImageView(this);
        ivAdd.setPadding(padding, padding, padding, padding);
        ivAdd.setImageResource(R.mipmap.title_add_icon);
        ivAdd.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.dp2px(40.0F), AppUtils.dp2px(40.0F)));
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the create screen with this screen's category, project code and project
                // name.
                AddPersonRepairCreateActivity.start(getActivityContext(), sortECode, projectECode, projectName);
            }
        });
        // The add icon is passed before the filter icon.
        title.setRightView(ivAdd, ivFilter);
    }

    /**
     * 跳转到本界面
     */
    public static void start(Context context, String projectECode, String sortECode, String projectName) {
        // A context that is not an Activity has no task to join, so Android needs
        // FLAG_ACTIVITY_NEW_TASK for the start to succeed.
        Intent intent = new Intent(context, HouseSheBeiActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("projectECode", projectECode);
        intent.putExtra("sortECode", sortECode);
        intent.putExtra("projectName", projectName);
        context.startActivity(intent);
    }

    /**
     * 根据分类编码分页查询设备列表
     */
    public final void loadSheBeiList(String isNameSort1) {
        // An empty argument keeps the current isNameSort. For example, loadSheBeiList("1") stores
        // "1", and a later loadSheBeiList("") still sends "1".
        if (!"".equals(isNameSort1)) {
            isNameSort = isNameSort1;
        }
        // Only the error path closes this dialog directly; onSuccess does not close it itself.
        showLoadingDialog("正在加载中...");
        SheBeiRequestModel requestModel = new SheBeiRequestModel();
        requestModel.setProjecteCode(projectECode);
        // The page size is fixed at 10. Every reload starts again at page 1; loadSheBeiPage asks
        // for the later pages.
        pageNumber = 1;
        requestModel.setCountPerPage(10);
        requestModel.setPageNumber(pageNumber);
        requestModel.setSortECode(sortECode);
        requestModel.setIsNameSort(isNameSort);
        LogUtils.log("参数：" + AppUtils.toJson(requestModel));
        HouseApi houseApi = AppUtils.create(HouseApi.class);
        houseApi.getEquipmentBySort(requestModel).enqueue(new RefreshCallback() {
            @Override
            public void onSuccess(ApiResult response) {
                SheBeiListData data = (SheBeiListData) response;
                LogUtils.log(AppUtils.toJson(data));
                // Both the refresh and load-more indicators are finished, whichever gesture
                // started the request, so neither keeps spinning.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The response is applied through a posted task rather than here.
                postDelayedTask(new SheBeiRefreshCallback(this, data));
            }

            @Override
            public void onError(String errorMessage) {
                // The error path closes the dialog, stops both indicators and shows the server
                // message; the list is not touched.
                dismissLoadingDelayed();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                AppUtils.showToast(errorMessage, null);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hidden on every pause, including when a building or unit picker opens over this screen;
        // onActivityResult reopens it after a successful pick.
        filterPanel.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onActivityResult runs before onResume, so this restores the panel that onPause hid, but
        // only when filterHidden is false.
        if (!filterHidden) {
            filterPanel.setVisibility(View.VISIBLE);
        }
        // A cancelled picker changes nothing. Request code 0 returns a building and 1 returns a
        // unit, each as codeString and nameString extras; other codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    buildECode = data.getStringExtra("codeString");
                    String buildNameString = data.getStringExtra("nameString");
                    buildNameText.setText(buildNameString);
                    // The new building makes the chosen unit stale, so its code and label are
                    // cleared.
                    unitECode = "";
                    unitNameText.setText("");
                    filterPanel.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    unitECode = data.getStringExtra("codeString");
                    String unitNameString = data.getStringExtra("nameString");
                    unitNameText.setText(unitNameString);
                    filterPanel.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }


    /**
     * 根据分类编码分页查询设备列表
     */
    public final void loadSheBeiPage(String isNameSort1) {
        if (!"".equals(isNameSort1)) {
            isNameSort = isNameSort1;
        }
        showLoadingDialog("正在加载中...");
        SheBeiRequestModel requestModel = new SheBeiRequestModel();
        requestModel.setProjecteCode(projectECode);
        requestModel.setCountPerPage(10);
        // Unlike loadSheBeiList, pageNumber is not reset here. With the page size fixed at 10,
        // page 3 covers items 21 to 30.
        requestModel.setPageNumber(pageNumber);
        requestModel.setSortECode(sortECode);
        requestModel.setIsNameSort(isNameSort);
        LogUtils.log("参数：" + AppUtils.toJson(requestModel));
        HouseApi houseApi = AppUtils.create(HouseApi.class);
        houseApi.getEquipmentBySort(requestModel).enqueue(new LoadMoreCallback() {
            @Override
            public void onSuccess(ApiResult response) {
                SheBeiListData data = (SheBeiListData) response;
                LogUtils.log(AppUtils.toJson(data));
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Later pages go to SheBeiLoadMoreCallback, while first pages go to
                // SheBeiRefreshCallback.
                postDelayedTask(new SheBeiLoadMoreCallback(this, data));
            }

            @Override
            public void onError(String errorMessage) {
                dismissLoadingDelayed();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                AppUtils.showToast(errorMessage, null);
            }
        });
    }

    /**
     * 按楼栋、单元和关键字搜索设备列表
     */
    public static void searchSheBei(HouseSheBeiActivity activity) {
        // Builds a search from the current sort, category, building, unit and typed keyword. No
        // page number or page size is set here, and either code may be null or empty if it was
        // never picked or was cleared when the panel closed.
        activity.showLoadingDialog("正在加载中...");
        SheBeiRequestModel requestModel = new SheBeiRequestModel();
        requestModel.setIsNameSort(activity.isNameSort);
        requestModel.setSortECode(activity.sortECode);
        requestModel.setBuildECode(activity.buildECode);
        requestModel.setUnitECode(activity.unitECode);
        requestModel.setKeyWord(activity.keyWordEdit.getText().toString());
        requestModel.setProjecteCode(activity.projectECode);
        LogUtils.log("参数：" + AppUtils.toJson(requestModel));
        // Response handling belongs to HouseSheBeiLoadCallback, which is given the activity.
        AppUtils.create(HouseApi.class).searchEquipment(requestModel).enqueue(new HouseSheBeiLoadCallback(activity));
    }

}
