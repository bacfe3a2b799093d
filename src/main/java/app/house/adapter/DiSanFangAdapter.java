/*
 * Binds third-party entries into the same item_cost_make_up layout that the cost adapter uses.
 * Each row shows the summed amount and an icon and label picked by a two-character company-type
 * code. Unlike the cost adapter, it gives the attachment preview a ContractClickListener. That
 * listener builds the contract URL from this adapter's prefix and the entry's contract UUID.
 */
package app.house.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.holder.RecyclerViewHolder;
import app.network.config.ApiEnvironment;

import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.house.model.DiSanFang;

import java.util.List;

public class DiSanFangAdapter extends BaseRecyclerAdapter {
    /**
     * Public, and read by ContractClickListener on each click. It is built once per adapter from
     * the production API base URL.
     */
    public String attachmentPrefix = ApiEnvironment.PRODUCT.getApiBaseUrl() + "/EstateManagement/version/1/SmAttachments?alfrescoFileUuid=";

    public DiSanFangAdapter(Context context, List<DiSanFang> datas) {
        super(context, datas, R.layout.item_cost_make_up);
    }

    @Override
    public void convert(RecyclerViewHolder holder, Object bean, int position) {
        DiSanFang fang = (DiSanFang) bean;
        holder.setText2(R.id.tv_price_item, AppUtils.formatMoney(fang.getSumMoney()));
        TextView dataText = holder.getView(R.id.tv_company_item);
        ImageView icon = holder.getView(R.id.wuye_icon);
        // Each literal code is tested for containing the type. For example, a type of "10" fails
        // the 07, 08 and 09 tests and gets the bidding icon. A type matching no code leaves the
        // icon and label as the reused view last held them.
        if ("07".contains(fang.getCompanyType())) {
            icon.setImageResource(R.mipmap.org_supervision);
            dataText.setText("监理机构：" + fang.getMaintenanceName());
        } else if ("08".contains(fang.getCompanyType())) {
            icon.setImageResource(R.mipmap.org_appraisal);
            dataText.setText("鉴定机构：" + fang.getMaintenanceName());
        } else if ("09".contains(fang.getCompanyType())) {
            icon.setImageResource(R.mipmap.org_pricing);
            dataText.setText("审价机构：" + fang.getMaintenanceName());
        } else if ("10".contains(fang.getCompanyType())) {
            icon.setImageResource(R.mipmap.org_bidding);
            dataText.setText("招投标单位：" + fang.getMaintenanceName());
        } else if ("20".contains(fang.getCompanyType())) {
            icon.setImageResource(R.mipmap.org_audit);
            dataText.setText("审计机构：" + fang.getMaintenanceName());
        } else if ("06".contains(fang.getCompanyType())) {
            icon.setImageResource(R.mipmap.org_construction);
            dataText.setText("施工单位：" + fang.getMaintenanceName());
        }
        holder.getView(R.id.attachment_preview).setOnClickListener(new ContractClickListener(this, fang));
    }
}
