/*
 * Receives one transaction's detail response, has the activity reload, then writes every field of
 * that transaction into the activity's views or shows the server's message.
 */
package app.drarator.detail;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LogUtils;
import app.util.AppUtils;

import com.valtatra.wz.business.wxzj.activity.WxzjDetailMingXiActivity;
import com.valtatra.wz.business.wxzj.model.result.WxzjDetailMingXiData;

/**
 * 数据回调
 * */
public class MingXiDataCallback extends ResponseCallback {

    public final WxzjDetailMingXiActivity activity;

    public MingXiDataCallback(WxzjDetailMingXiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult result) {
        WxzjDetailMingXiData data = (WxzjDetailMingXiData) result;
        LogUtils.log(AppUtils.toLogString(data));
        // reload runs before the isOk check, so it happens for both successful and failed results.
        WxzjDetailMingXiActivity.reload(activity);
        if (data.isOk()) {
            // A budget type of "1" appends "收益" to the activity's label. Any other value appends
            // "支出".
            String transactionAmount = "1".equals(data.getTransactionDetailInfo().getBudgetType()) ? "收益" : "支出";
            activity.tvLeiBie.setText(activity.label + transactionAmount);
            activity.tvChengShi.setText(AppUtils.formatAmount(data.getTransactionDetailInfo().getTransactionAmount()));
            activity.tvJiaBie.setText(data.getTransactionDetailInfo().getTransactionDate());
            // The billNo view shows the business number, while tvRemark below shows the bill
            // number.
            activity.billNo.setText(data.getTransactionDetailInfo().getBusinessNo());
            // The same budget-type test gives "收入" or "支出" for this view.
            activity.tvBoocRM.setText("1".equals(data.getTransactionDetailInfo().getBudgetType()) ? "收入" : "支出");
            activity.tvLeiXing.setText(data.getTransactionDetailInfo().getBusinessType());
            activity.tvDbh.setText(data.getTransactionDetailInfo().getMinorItem());
            // The transaction amount is shown a second time here, as it is in tvChengShi.
            activity.tvType.setText(AppUtils.formatAmount(data.getTransactionDetailInfo().getTransactionAmount()));
            activity.tvRemark.setText(data.getTransactionDetailInfo().getBillNo());
        } else {
            AppUtils.showMessage(data.getInfo(), null);
        }
    }

    @Override
    public void onError(String message) {
        // A request error shows only the message, with no reload.
        AppUtils.showMessage(message, null);
    }

}
