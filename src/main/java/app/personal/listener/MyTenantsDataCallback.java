/*
 * Handles one page of the tenants list. It stops both the refresh and load-more indicators and
 * hides loading before it looks at the result. A valid page is appended to houseList and the
 * adapter is notified. On every success, pageNumber is taken from the response and the item click
 * listener is set again.
 */
package app.personal.listener;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LogUtils;

import app.util.AppUtils;

import com.valtatra.wz.business.personal.activity.MyTenantsActivity;
import com.valtatra.wz.business.personal.model.result.PersonZkHouseData;

/**
 * 列表数据请求回调
 */
public class MyTenantsDataCallback extends ResponseCallback {

    public final MyTenantsActivity activity;

    public MyTenantsDataCallback(MyTenantsActivity activity) {this.activity = activity;}

    @Override
    public void onSuccess(ApiResult result) {
        PersonZkHouseData data = (PersonZkHouseData) result;
        LogUtils.log(AppUtils.toJson(data));
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
        activity.hideLoading();

        if(data.isOk()){
            // A page beyond the server's total is skipped. For example, with totalPage 3 and
            // pageNumber 4 nothing is appended, but pageNumber is still overwritten below.
            if(data.getTotalPage() < activity.pageNumber){
                // 超过最大页数，不刷新
            }else{
                // The page is appended rather than replacing the list, so earlier pages stay in
                // houseList.
                activity.houseList.addAll(data.getSmPersonRegisterHouseList());
                activity.houseAdapter.notifyDataSetChanged();
            }
            activity.pageNumber = data.getPageNumber();

            // 设置列表项的点击事件
            activity.houseAdapter.setOnItemClickListener(new TenantDelegateClickListener(this));
        }else{
            AppUtils.showToast(data.getInfo(), null);
        }
    }

    @Override
    public void onError(String message) {
        // Errors use the activity's static hide helper instead of hideLoading, then stop both
        // refresh indicators.
        MyTenantsActivity.hideLoadingOnSuccess(activity);
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
        AppUtils.showToast(message, null);
    }
}
