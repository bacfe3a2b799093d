/*
 * Shows a pull-to-refresh list of policy items for one project, with a keyword search bar that the
 * title bar's right icon shows and hides. onCreate binds the views, sets up the adapter and the
 * PolicyListRefreshListener and PolicyItemClick objects, each built with this activity, and then
 * starts the first refresh. requestData reads the "projecteCode" extra and the current keyword and
 * enqueues the list request with a PolicyListCallback. requestData and the getters are static and
 * take the activity as an argument, so outside listener and callback classes can reach its
 * request, refresh layout, adapter and context.
 */
package com.valtatra.wz.business.house.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.AttachmentPolicyAdapter;
import app.house.api.HouseApi;
import app.house.listener.PolicyItemClick;
import app.house.listener.PolicyListCallback;
import app.house.listener.PolicyListRefreshListener;
import app.ui.decor.DividerItemDecoration;

import app.util.AppUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.valtatra.wz.R;
import com.valtatra.wz.business.house.model.request.HousePolicyListRequestModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.framework.base.activity.title.DefaultTitle;

public class HousePolicyListActivity extends BaseTitleActivity implements View.OnClickListener {

    public LinearLayout searchLayout;
    public EditText keywordInput;
    public ImageView searchButton;
    public LinearLayout emptyView;
    public RecyclerView recyclerView;

    public AttachmentPolicyAdapter adapter;

    public SmartRefreshLayout refreshLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_house_policy_list;
    }

    /**
     * Opening the search bar only shows it. Closing it also clears the keyword and calls
     * autoRefresh, so the next request goes out with an empty keyword. The handler reads fields
     * that onCreate assigns, and it only runs on a click.
     */
    @Override
    public void onTitleInit(DefaultTitle title) {
        titleBar.setTitle("小区公告");

        ImageView rightView = new ImageView(this);

        int padding = AppUtils.dp(15.0F);

        rightView.setPadding(padding,padding,padding,padding);

        rightView.setImageResource(R.mipmap.more);

        title.replaceRightView(rightView,new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchLayout.getVisibility() != View.VISIBLE) {
                    searchLayout.setVisibility(View.VISIBLE);
                } else {
                    searchLayout.setVisibility(View.GONE);
                    keywordInput.setText("");
                    refreshLayout.autoRefresh();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        keywordInput = findViewById(R.id.keyWordInput);
        searchButton = findViewById(R.id.searchButton);
        searchLayout = findViewById(R.id.search_layout);
        emptyView = findViewById(R.id.empty_view);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);

        // The bar starts hidden and the input starts empty, so the first load has no keyword
        // filter.
        searchLayout.setVisibility(View.GONE);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // Only pull-down refresh is offered. The request model takes just a project code and a
        // keyword and carries no page fields.
        refreshLayout.setEnableLoadMore(false);
        // The adapter is created with null items and gets its data later.
        adapter = new AttachmentPolicyAdapter(this, null);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(AppUtils.dp(10.0F),getResources().getColor(R.color.bgColor), 1));
        searchButton.setOnClickListener(this);
        //监听刷新
        refreshLayout.setOnRefreshListener(new PolicyListRefreshListener(this));
        //适配器点击监听
        adapter.childClickListener = new PolicyItemClick(this);

        // This call comes last in onCreate, so the refresh listener and the adapter's click
        // listener are already in place when the first load fires.
        refreshLayout.autoRefresh();
    }


    /**
     * The "projecteCode" extra key must match the key requestData reads. The context is passed to
     * startActivity as it is, with no task flags.
     */
    public static void start(Context context,String projecteCode) {
        context.startActivity(new Intent(context, HousePolicyListActivity.class)
                .putExtra("projecteCode",projecteCode));
    }





    /**
     * Only the search button is routed here. It refreshes the list with whatever keyword is
     * currently typed.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.searchButton) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * The project code is read from the intent on every call, so it is null if the extra was never
     * set. The keyword is trimmed first, so an input of "  abc " is sent as "abc" and blank input
     * is sent as "".
     */
    public static void requestData(HousePolicyListActivity activity) {
        String projecteCode = activity.getIntent().getStringExtra("projecteCode");
        HousePolicyListRequestModel requestModel = new HousePolicyListRequestModel(projecteCode,activity.keywordInput.getText().toString().trim());

        AppUtils.getApi(HouseApi.class).getPolicyList(requestModel).enqueue(new PolicyListCallback(activity));
    }

    /**
     * The getters below are static pass-throughs for helper classes that hold the activity.
     */
    public static SmartRefreshLayout getRefreshLayout(HousePolicyListActivity activity) {
        return activity.refreshLayout;
    }

    public static Context getContext(HousePolicyListActivity activity) {
        return activity.getActivityContext();
    }

    public static AttachmentPolicyAdapter getAdapter(HousePolicyListActivity activity) {
        return activity.adapter;
    }
}
