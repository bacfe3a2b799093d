/*
 * A row view for a decision inventory list that shows one account's amounts and areas in eight
 * text fields. inflate creates it from its layout resource, and onFinishInflate then binds each
 * field to a child by id. The adapter reads the fields through the getters and gets the row itself
 * from getView.
 */
package com.valtatra.wz.business.vote.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtatra.wz.R;

import app.ui.adapter.ItemView;
import app.util.AppUtils;

public class DecisionInventoryRecyclerItemView extends LinearLayout implements ItemView {

    public TextView accountView;
    public TextView availableView;
    public TextView apportionedView;//已分摊
    public TextView raiseAmountView;//募集额
    public TextView usedAmountView;//已用额
    public TextView tv_account_address;//账号地点
    public TextView tv_available_area_value;//可用分摊面积
    public TextView tv_average_amount_value;//平均每平分摊金额


    public DecisionInventoryRecyclerItemView(Context context) {
        super(context);
    }

    public DecisionInventoryRecyclerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DecisionInventoryRecyclerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast succeeds only if the view AppUtils.inflate returns for this layout is a
     * DecisionInventoryRecyclerItemView; otherwise it throws ClassCastException.
     */
    public static DecisionInventoryRecyclerItemView inflate(ViewGroup parent) {
        return (DecisionInventoryRecyclerItemView)
                AppUtils.inflate(parent, R.layout.component_decision_inventory_recycler_item);
    }


    public TextView getAccountView() {
        return accountView;
    }

    public TextView getApportionedView() {
        return apportionedView;
    }

    public TextView getAvailableView() {
        return availableView;
    }

    public TextView getRaiseAmountView() {
        return raiseAmountView;
    }

    public TextView getTv_account_address() {
        return tv_account_address;
    }

    public TextView getTv_available_area_value() {
        return tv_available_area_value;
    }

    public TextView getTv_average_amount_value() {
        return tv_average_amount_value;
    }

    public TextView getUsedAmountView() {
        return usedAmountView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        accountView = findViewById(R.id.tv_account);
        availableView = findViewById(R.id.tv_available);
        apportionedView = findViewById(R.id.tv_apportioned);
        usedAmountView = findViewById(R.id.tv_used_amount);
        raiseAmountView = findViewById(R.id.tv_raise_amount);
        tv_account_address = findViewById(R.id.tv_account_address);
        tv_available_area_value = findViewById(R.id.tv_available_area_value);
        tv_average_amount_value = findViewById(R.id.tv_average_amount_value);
    }
    @Override
    public View getView() {
        return this;
    }
}
