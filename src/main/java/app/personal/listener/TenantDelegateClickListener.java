/*
 * Opens the resident-information screen for the tapped row. The tenants activity is reached
 * through the MyTenantsDataCallback this was built with, and its type is passed along with the
 * row's table id.
 */
package app.personal.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtatra.wz.business.personal.activity.PersonZkAndFaimalyActivity;

/**
 * 点击租客列表item，跳转到入驻人信息界面
 */
public class TenantDelegateClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final MyTenantsDataCallback delegate;

    public TenantDelegateClickListener(MyTenantsDataCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes houseList directly, so the adapter's rows must stay in step with
        // that list.
        PersonZkAndFaimalyActivity.start(delegate.activity, delegate.activity.type,
                delegate.activity.houseList.get(position).getTableId());
    }
}
