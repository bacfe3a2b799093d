/*
 * Lists the members of one owners' committee, identified by the unionCode extra that start places
 * in the intent. onCreate reuses the property-staff layout and the same list setup. It then
 * enqueues a single member request whose YezhuUnionMembersCallback receives the activity, and the
 * static accessors expose the container and list to holders of that reference.
 */
package com.valtatra.wz.business.house.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.house.adapter.UnionMemberAdapter;
import app.house.api.HouseApi;
import app.house.listener.YezhuUnionMembersCallback;
import app.ui.decor.DividerItemDecoration;
import app.util.AppUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valtatra.wz.R;
import com.valtatra.wz.business.house.model.request.YezhuUnionMemberRequestModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

/*业委会委员*/
public class YezhuUnionMembersActivity extends BaseTitleActivity {
    public LinearLayout containerLayout;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    public UnionMemberAdapter adapter;
    public String unionCode;

    public static LinearLayout getContainerLayout(YezhuUnionMembersActivity activity) {
        return activity.containerLayout;
    }

    public static RecyclerView getRecyclerView(YezhuUnionMembersActivity activity) {
        return activity.recyclerView;
    }

    @Override
    public int getLayoutResId() {
        // Shares activity_wuye_servers with the property-staff screen, so the view IDs looked up
        // in onCreate must exist in that layout.
        return R.layout.activity_wuye_servers;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
        setTitle("业委会委员");
        containerLayout = findViewById(R.id.container_layout);
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.refresh_layout);

        // Both refresh gestures are off, so the request below is the only load.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(AppUtils.dp2px(1.0F), getResources().getColor(R.color.line_color), 1);
        itemDecoration.setInset(AppUtils.dp2px(20.0F));
        recyclerView.addItemDecoration(itemDecoration);
        // The adapter is attached with null in place of data before the request, so it exists by
        // the time the callback runs.
        adapter = new UnionMemberAdapter(getActivityContext(), null);
        recyclerView.setAdapter(adapter);

        // Null when the caller gave no unionCode; the value is sent as is.
        unionCode = getIntent().getStringExtra("unionCode");

        AppUtils.create(HouseApi.class)
                .getOwnersAssociationMembers(new YezhuUnionMemberRequestModel(unionCode))
                .enqueue(new YezhuUnionMembersCallback(this));
    }


    public static void start(Context context, String unionCode) {
        Intent intent = new Intent(context, YezhuUnionMembersActivity.class);
        intent.putExtra("unionCode", unionCode);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK for startActivity to succeed.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
