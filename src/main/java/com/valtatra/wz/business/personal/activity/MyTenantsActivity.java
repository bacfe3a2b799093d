/*
 * Lists the user's registered houses as either tenants or family members, depending on the "type"
 * extra, with pull-to-refresh and load-more handled by TenantsRefreshListener. onResume sets
 * pageNumber back to 1 and reloads, so the list is refreshed whenever the screen comes back into
 * view. The add icon in the title bar calls selectHouse, which fetches the houses again. With one
 * house it opens the add page directly; with more than one it shows a TenantPickerDialog whose
 * HouseSelectedListener continues the flow. Loading dialogs and refresh animations are closed on
 * both success and error.
 */
package com.valtatra.wz.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.house.dialog.TenantPickerDialog;
import app.api.personal.PersonHouseApi;
import app.personal.listener.TenantItemClickListener;
import app.personal.listener.TenantsRefreshListener;
import app.base.result.ApiResult;
import app.base.callback.ResponseCallback;
import app.ui.dialog2.LogUtils;

import app.util.AppUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.valtatra.wz.R;
import com.valtatra.wz.business.personal.adapter.PersonZkHouseAdapter;
import com.valtatra.wz.business.personal.model.request.MyTenantsRequestModel;
import com.valtatra.wz.business.personal.model.result.PersonZkHouseData;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.framework.base.activity.title.DefaultTitle;

import java.util.ArrayList;
import java.util.List;

public class MyTenantsActivity extends BaseTitleActivity {
    /**
     * 1 means tenants; any other value, including the default 0 when the extra is missing, means
     * family members. The value is also passed on to the add page.
     */
    public int type = 0;
    public List<PersonZkHouseData.SmPersonRegisterHouse> houseList;
    public List<PersonZkHouseData.SmPersonRegisterHouse> selectedHouses;
    public PersonZkHouseAdapter houseAdapter;
    public RecyclerView houseRecycler;
    /**
     * Sent with each list request. onResume sets it back to 1; TenantsRefreshListener receives the
     * activity and can change it between loads.
     */
    public int pageNumber = 1;
    public SmartRefreshLayout refreshLayout;

    public static void startWithType(Context context, int type) {
        Intent intent = new Intent(context, MyTenantsActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.paintBlue);

        this.type = getIntent().getIntExtra("type", 0);
        if (this.type == 1) {
            setTitle("我的租客");
        } else {
            setTitle("我的家庭成员");
        }

        // Starts as an empty list so houseList is not null before the first reply arrives.
        houseList = new ArrayList<>();
        houseList.clear();

        houseRecycler = findViewById(R.id.rv_list);
        houseRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data; the rows are filled by setNewData when loadHouseList
        // succeeds.
        houseAdapter = new PersonZkHouseAdapter(R.layout.task_item_layout, null);
        houseRecycler.setAdapter(houseAdapter);
        houseRecycler.setNestedScrollingEnabled(false);

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // One listener object handles both pull-to-refresh and load-more. It receives this
        // activity so it can change pageNumber and call loadHouseList.
        refreshLayout.setOnRefreshLoadMoreListener(new TenantsRefreshListener(this));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_tenants;
    }

    @Override
    public void onResume() {
        super.onResume();
        pageNumber = 1;
        loadHouseList();
    }

    /**
     * Requests page pageNumber with 10 items per page. A successful reply replaces the displayed
     * list instead of adding to it, so each load shows only the page that was requested.
     */
    public final void loadHouseList() {
        showLoadingDialog("正在加载中...");
        MyTenantsRequestModel requestModel = new MyTenantsRequestModel();
        requestModel.setPageNumber(pageNumber);
        requestModel.setCountPerPage(10);
        AppUtils.createApi(PersonHouseApi.class).listRegisteredHouses(requestModel).enqueue(new TenantHolder() {
            @Override
            public void onSuccess(ApiResult data) {
                PersonZkHouseData personZkHouseData = (PersonZkHouseData) data;
                LogUtils.log(AppUtils.toJson(personZkHouseData));
                // Both refresh indicators are stopped whichever gesture started the load, so
                // neither one keeps spinning.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                dismissLoadingDelayed();

                if (personZkHouseData.isOk()) {
                    houseList.clear();
                    // The list from the reply replaces houseList. A null list becomes an empty
                    // list, so the adapter always gets a non-null list.
                    houseList = personZkHouseData.getSmPersonRegisterHouseList();
                    if (houseList == null) {
                        houseList = new ArrayList<>();
                    }
                    houseAdapter.setNewData(houseList);
                    houseRecycler.setAdapter(houseAdapter);
                    // The click listener is built with the TenantHolder callback, which reaches
                    // this activity through its activity field.
                    houseAdapter.setOnItemClickListener(new TenantItemClickListener(this));
                } else {
                    AppUtils.showMessage(personZkHouseData.getInfo(), null);
                }
            }

            @Override
            public void onError(String str) {
                // Closes the loading dialog and both refresh indicators before showing the error
                // text.
                hideLoadingOnTimeout(MyTenantsActivity.this);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                AppUtils.showMessage(str, null);
            }
        });
    }

    /**
     * Request callback of loadHouseList; the item listener it sets reads the screen through
     * activity.
     */
    public abstract class TenantHolder extends ResponseCallback {
        public final MyTenantsActivity activity = MyTenantsActivity.this;
    }

    /**
     * Picker listener of selectHouse; the confirm button opens the add page through activity.
     */
    public class HouseSelectedListener implements TenantPickerDialog.OnTenantSelectedListener {
        public final MyTenantsActivity activity = MyTenantsActivity.this;
    }

    /**
     * Static entry points so that anonymous or listener classes holding the activity can start the
     * house picker, close the loading dialog, or get the context.
     */
    public static void requestHouseSelection(MyTenantsActivity activity) {
        activity.selectHouse();
    }

    public static void hideLoadingOnSuccess(MyTenantsActivity activity) {
        activity.dismissLoadingDelayed();
    }

    public static Context getContext(MyTenantsActivity activity) {
        return activity.getActivityContext();
    }

    public static void hideLoadingOnTimeout(MyTenantsActivity activity) {
        activity.dismissLoadingDelayed();
    }

    @Override
    public void onTitleInit(DefaultTitle defaultTitle) {
        // Adds a 40x40 dp add icon with 10 dp padding on the right of the title; tapping it starts
        // selectHouse.
        int padding = AppUtils.dp2px(10.0f);
        ImageView imageView = new ImageView(this);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setImageResource(R.mipmap.title_add);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.dp2px(40.0f), AppUtils.dp2px(40.0f)));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyTenantsActivity.requestHouseSelection(MyTenantsActivity.this);
            }
        });
        defaultTitle.setRightView(imageView);
    }

    public final void selectHouse() {
        // Sends a request model with no page fields set and decides what to do only after the
        // reply arrives. A null or empty list does nothing.
        AppUtils.createApi(PersonHouseApi.class).listRegisteredHouses(new MyTenantsRequestModel()).enqueue(new ResponseCallback() {

            @Override
            public void onSuccess(ApiResult data) {
                PersonZkHouseData personZkHouseData = (PersonZkHouseData) data;
                if (personZkHouseData != null) {
                    LogUtils.log(AppUtils.toJson(personZkHouseData));
                    if (personZkHouseData.isOk()) {
                        selectedHouses = personZkHouseData.getSmPersonRegisterHouseList();
                        // The choice waits for this reply (it was read before the request returned).
                        if (selectedHouses != null && selectedHouses.size() != 0) {
                            // With exactly one house, the picker is skipped and the add page opens
                            // for that house with the current type.
                            if (selectedHouses.size() == 1) {
                                AddZkAndFamialyActivity.start(getActivityContext(), selectedHouses.get(0), type);
                            } else {
                                // With more than one house, the picker dialog shows
                                // selectedHouses, and HouseSelectedListener continues from the
                                // user's choice.
                                TenantPickerDialog tenantPickerDialog = new TenantPickerDialog(getActivityContext(), selectedHouses, new HouseSelectedListener());
                                AppUtils.showDialog(tenantPickerDialog.dialog);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(String str) {
                AppUtils.showMessage(str, null);
            }
        });
    }
}
