/*
 * Shows one account's fund detail. start passes an account number, and onCreate binds the views,
 * attaches an adapter with no data, and queues one list request whose response goes to
 * DetailDataCallback along with this activity. The public views and adapter let that callback
 * reach the screen, and showStatus is the static hook it can use to pass a
 * BaseTitleActivity.DelayedTask to postDelayedTask. All views and the adapter are assigned before
 * the request is queued.
 */
package com.valtatra.wz.business.wxzj.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtatra.wz.R;
import com.valtatra.wz.business.wxzj.model.request.WxzjDetailRequestModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import app.util.AppUtils;
import app.drarator.account.TransactionAdapter;
import app.drarator.detail.TransactionClickListener;
import app.drarator.detail.DetailDataCallback;
import app.drarator.api.WxzjApi;

public class WxzjDetailActivity extends BaseTitleActivity {
    public RecyclerView rcyDetailInfo;
    /**
     * Null if the launching intent has no "accountNo" extra; even then it is still sent in the
     * request.
     */
    public String accountId;
    public TextView tvBalance;
    public TextView tvLnject;
    public TextView tvLnout;
    public TransactionAdapter detailAdapter;

    //供回调类切换页面状态
    public static void showStatus(WxzjDetailActivity activity, BaseTitleActivity.DelayedTask status) {
        activity.postDelayedTask(status);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wxzj_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.vote_title_bg);
        setTitle("维修资金明细");
        rcyDetailInfo = findViewById(R.id.rcy_yezhu_account_manager_detail_info);
        tvBalance = findViewById(R.id.tv_datail_currentbalance);
        tvLnject = findViewById(R.id.tv_detail_jiaoru);
        tvLnout = findViewById(R.id.tv_detail_shiyong);
        // Starts with null data, and nothing in this class fills it.
        detailAdapter = new TransactionAdapter(this, null);
        rcyDetailInfo.setAdapter(detailAdapter);

        // Nested scrolling is off, so the list moves with its scrolling parent.
        rcyDetailInfo.setNestedScrollingEnabled(false);
        rcyDetailInfo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        detailAdapter.childClickListener = new TransactionClickListener(this);
        Intent intent = getIntent();
        accountId = intent.getStringExtra("accountNo");
        //发起网络请求,刷新数据
        showLoadingDialog("正在加载中...");
        WxzjDetailRequestModel wxzjDetailRequestModel = new WxzjDetailRequestModel();
        wxzjDetailRequestModel.setAccountNo(accountId);
        wxzjDetailRequestModel.setInterfaceVersion(19000101L);
        // The call is queued, not run here, so onCreate returns before any response.
        AppUtils.create(WxzjApi.class).fetchTransactionDetailList(wxzjDetailRequestModel).enqueue(new DetailDataCallback(WxzjDetailActivity.this));
    }

    //静态方法,跳转界面
    public static void start(Context context, String id) {
        Intent starter = new Intent(context, WxzjDetailActivity.class);
        // A non-Activity context has no task to join, so NEW_TASK is needed to start an activity
        // from it.
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("accountNo", id);
        context.startActivity(starter);
    }
}
