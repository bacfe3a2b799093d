/*
 * Binds cost-breakdown entries into item_cost_make_up rows. Each row shows the formatted cost
 * amount, plus an icon and a label prefix chosen from the entry's company type. The rows are
 * display-only, because the attachment preview view is hidden instead of being given a click
 * handler.
 */
package app.house.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.holder.RecyclerViewHolder;
import app.network.config.ApiEnvironment;

import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.vote.model.CostMakeUpBean;

import java.util.List;

public class CostMakeUpAdapter extends BaseRecyclerAdapter {

    public CostMakeUpAdapter(Context context, List<CostMakeUpBean> datas) {
        super(context, datas, R.layout.item_cost_make_up);
        String attachmentPrefix = ApiEnvironment.PRODUCT.getApiBaseUrl() + "/EstateManagement/version/1/SmAttachments?alfrescoFileUuid=";
    }

    @Override
    public void convert(RecyclerViewHolder holder, Object bean, int position) {
        CostMakeUpBean cost = (CostMakeUpBean) bean;
        holder.setText2(R.id.tv_price_item, AppUtils.formatMoney(cost.getCostAmount()));
        TextView dataText = holder.getView(R.id.tv_company_item);
        ImageView icon = holder.getView(R.id.wuye_icon);
        // Each test asks whether the fixed label contains the company type, not the other way
        // round, so a partial type such as 审计 also matches its label. Branches run in order and
        // the first match wins. The type must not be null, because String.contains throws on a
        // null argument.
        if ("监理机构".contains(cost.getCompanyType())) {
            icon.setImageResource(R.mipmap.org_supervision);
            dataText.setText("监理机构：" + cost.getCompanyName());
        } else if ("鉴定机构".contains(cost.getCompanyType())) {
            icon.setImageResource(R.mipmap.org_appraisal);
            dataText.setText("鉴定机构：" + cost.getCompanyName());
        } else if ("审价机构".contains(cost.getCompanyType())) {
            icon.setImageResource(R.mipmap.org_pricing);
            dataText.setText("审价机构：" + cost.getCompanyName());
        } else if ("招投标机构".contains(cost.getCompanyType())) {
            icon.setImageResource(R.mipmap.org_bidding);
            dataText.setText("招投标机构：" + cost.getCompanyName());
        } else if ("审计机构".contains(cost.getCompanyType())) {
            icon.setImageResource(R.mipmap.org_audit);
            dataText.setText("审计机构：" + cost.getCompanyName());
        } else if ("施工单位".contains(cost.getCompanyType())) {
            icon.setImageResource(R.mipmap.org_construction);
            dataText.setText("施工单位：" + cost.getCompanyName());
        }
        // Hidden on every bind, so a reused row view does not keep a visible preview control.
        holder.getView(R.id.attachment_preview).setVisibility(View.GONE);
    }
}
