/*
 * Shows a list of property service staff loaded once when the screen is created, and offers a
 * dialog to phone a contact number. start packs the two codes into the intent. onCreate sets up
 * the RecyclerView with an empty adapter, reads the codes back and enqueues the request with a
 * WuyeServersCallback that receives the activity itself. The static accessors hand the adapter,
 * container, list and call dialog to code that holds only an activity reference. Placing a call
 * needs the CALL_PHONE permission, because the dialog starts ACTION_CALL directly.
 */
package com.valtatra.wz.business.house.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.house.adapter.ServerListAdapter;
import app.house.api.HouseApi;
import app.house.listener.WuyeServersCallback;
import app.ui.dialog2.PermissionManager;
import app.ui.decor.DividerItemDecoration;
import app.util.AppUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valtatra.wz.R;
import com.valtatra.wz.business.house.model.request.WuyeServerRequestModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

public class WuyeServersActivity extends BaseTitleActivity {
    public LinearLayout containerLayout;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    public String wuyeCode;
    public String communityCode;
    public ServerListAdapter adapter;
    public Dialog callDialog;
    /**
     * Read by showCallDialog as the dialog text when the dialog is built, and read again as the
     * number to dial when Call is pressed.
     */
    public String contactPhone;

    public static ServerListAdapter getAdapter(WuyeServersActivity activity) {
        return activity.adapter;
    }

    public static LinearLayout getContainerLayout(WuyeServersActivity activity) {
        return activity.containerLayout;
    }

    public static RecyclerView getRecyclerView(WuyeServersActivity activity) {
        return activity.recyclerView;
    }

    public static void openCallDialog(WuyeServersActivity activity) {
        activity.showCallDialog();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wuye_servers;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
        setTitle("物业服务人员");
        containerLayout = findViewById(R.id.container_layout);
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.refresh_layout);

        // Pull-to-refresh and load-more are both off, so the request at the end of onCreate is the
        // only load.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        // Divider lines are 1dp thick in line_color and, with the inset below, indented by 20dp.
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(AppUtils.dp2px(1.0F), getResources().getColor(R.color.line_color), 1);
        itemDecoration.setInset(AppUtils.dp2px(20.0F));
        recyclerView.addItemDecoration(itemDecoration);
        // The adapter is attached with null in place of data before the request is sent, so the
        // list and adapter already exist when the callback runs.
        adapter = new ServerListAdapter(getActivityContext(), null);
        recyclerView.setAdapter(adapter);

        // Each extra is null if the caller did not supply it, and the values go unchecked into the
        // request model.
        wuyeCode = getIntent().getStringExtra("wuyeCode");
        communityCode = getIntent().getStringExtra("communityCode");

        AppUtils.create(HouseApi.class)
                .getPropertyMembers(new WuyeServerRequestModel(wuyeCode, communityCode))
                .enqueue(new WuyeServersCallback(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults);
    }

    public static void start(Context context, String wuyeCode, String communityCode) {
        Intent intent = new Intent(context, WuyeServersActivity.class);
        intent.putExtra("wuyeCode", wuyeCode);
        intent.putExtra("communityCode", communityCode);
        // Starting an activity from a non-Activity context, such as an application context,
        // requires FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public final void showCallDialog() {
        // Cancel only dismisses the dialog. Call dismisses it, then starts ACTION_CALL with a tel:
        // URI, which dials without a further prompt and needs CALL_PHONE granted beforehand.
        callDialog = AppUtils.createDialog(this, null, contactPhone, "取消", "呼叫", v -> {
                    AppUtils.dismissDialog(callDialog);
                }, v -> {
                    AppUtils.dismissDialog(callDialog);
                    // 跳转拨打电话
                    Intent phoneIntent = new Intent("android.intent.action.CALL");
                    phoneIntent.setData(Uri.parse("tel:" + contactPhone));
                    startActivity(phoneIntent);
                }
        );

        AppUtils.showDialog(callDialog);
    }
}
