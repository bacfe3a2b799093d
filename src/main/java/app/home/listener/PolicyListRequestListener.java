/*
 * On pull-to-refresh, builds a policy list request from the trimmed search text and the activity's
 * keyword. It prints the request body as JSON to standard output, then enqueues the request so
 * that PolicyListCallback handles the response and ends the refresh.
 */
package app.home.listener;

import app.home.api.PolicyApi;
import app.util.AppUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.google.gson.Gson;
import com.valtatra.wz.business.home.activity.PolicyListActivity;
import com.valtatra.wz.business.home.body.PolicyListRequestBody;

/**
 * 刷新时请求政策列表
 */
public class PolicyListRequestListener implements OnRefreshListener {

    public final PolicyListActivity activity;

    public PolicyListRequestListener(PolicyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        String msg;
        // The search text is read again on every refresh, so edits made since the last load take
        // effect.
        PolicyListRequestBody body = new PolicyListRequestBody(activity.searchEdit.getText().toString().trim(), activity.keyword);
        msg = "参数：" + new Gson().toJson(body);
        System.out.println(msg);
        AppUtils.create(PolicyApi.class)
                .getPolicyList(body)
                .enqueue(new PolicyListCallback(activity));
    }
}
