/*
 * Shows one transaction's record. start passes a transactionEcode and a type, and onCreate picks
 * the icon and label from the type, binds the text views and queues one detail request whose
 * response goes to MingXiDataCallback along with this activity. The public fields let that
 * callback reach the views. reload is the static hook it can use to call dismissLoadingDelayed,
 * which closes the dialog opened before the request.
 */
package com.valtatra.wz.business.wxzj.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import app.drarator.api.WxzjApi;
import app.drarator.detail.MingXiDataCallback;

import com.valtatra.wz.R;
import com.valtatra.wz.business.wxzj.model.request.WxzjDetailMingXiRequestModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

public class WxzjDetailMingXiActivity extends BaseTitleActivity {

    public TextView tvLeiBie;
    public TextView tvChengShi;
    public TextView tvJiaBie;
    public TextView billNo;
    public TextView tvBoocRM;
    public TextView tvLeiXing;
    public TextView tvDbh;
    public TextView tvType;
    public TextView tvRemark;
    public ImageView ivTransaction;
    /**
     * Empty until onCreate runs; it becomes null if the launching intent lacks the extra.
     */
    public String transactionEcode = "";
    public int type = 0;
    /**
     * Not read in this class; type 1 clears it to an empty string.
     */
    public String label = "维修";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wxzj_detail_ming_xi;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
        setTitle("收支详情");
        Intent intent = getIntent();
        transactionEcode = intent.getStringExtra("transactionEcode");
        ivTransaction = findViewById(R.id.iv_ic_transaction);
        type = intent.getIntExtra("type",0);
        // Only 1 changes the screen, and any other value, including the default 0 when the extra
        // is missing, keeps the layout's icon and the label. For example, start(ctx, code, 1)
        // swaps in transaction_icon and empties label, while start(ctx, code, 0) leaves both as
        // they are.
        if (type == 1){
            ivTransaction.setImageResource(R.mipmap.transaction_icon);
            label = "";
        }

        tvLeiBie = findViewById(R.id.tv_wxzj_detail_leibie);
        tvChengShi = findViewById(R.id.tv_wxzj_detail_chengshi);
        billNo  = findViewById(R.id.tv_wxzj_detail_billno);
        tvJiaBie = findViewById(R.id.tv_wxzj_detail_jiabie);
        tvBoocRM = findViewById(R.id.tv_wxzj_detail_loocrm);
        TextView tv = findViewById(R.id.tv_wxzj_detail_date);
        tvRemark = findViewById(R.id.tv_wxzj_detail_remark);
        tvLeiXing = findViewById(R.id.tv_wxzj_detail_leixing);
        tvDbh = findViewById(R.id.tv_wxzj_detail_dbh);

        tvType = findViewById(R.id.tv_wxzj_detail_type);
        // Opened before the request; reload is the matching close.
        showLoadingDialog("正在加载中...");
        //网络请求数据
        WxzjDetailMingXiRequestModel wxzjDetailRequestModel = new WxzjDetailMingXiRequestModel();
        wxzjDetailRequestModel.setTransactionEcode(transactionEcode);
        wxzjDetailRequestModel.setInterfaceVersion(19000101L);
        // The call is queued, not run here, so onCreate returns before any response.
        AppUtils.create(WxzjApi.class).fetchTransactionDetail(wxzjDetailRequestModel).enqueue(new MingXiDataCallback(this));
    }

    //供回调类关闭加载框
    public static void reload(WxzjDetailMingXiActivity wxzjDetailMingXiActivity) {
        wxzjDetailMingXiActivity.dismissLoadingDelayed();
    }

    //静态方法,跳转界面
    public static void start(Context context, String id,int type) {
        Intent starter = new Intent(context, WxzjDetailMingXiActivity.class);
        // NEW_TASK lets a non-Activity context, such as an application context, start this screen.
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("transactionEcode", id);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }
}
