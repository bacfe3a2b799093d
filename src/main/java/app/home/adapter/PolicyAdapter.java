/*
 * Binds each Policy into a home_policy_item row, filling four text views with its notice type,
 * theme, company name and date through setText2. It sets no click handling of its own;
 * HomeFragment assigns its childClickListener and reads policies back by position.
 */
package app.home.adapter;

import android.content.Context;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.holder.RecyclerViewHolder;

import com.valtatra.wz.R;
import com.valtatra.wz.business.home.model.Policy;

import java.util.List;

public class PolicyAdapter extends BaseRecyclerAdapter<Policy> {

    public PolicyAdapter(Context context, List<Policy> policyList) {
        super(context, policyList, R.layout.home_policy_item);
    }

    @Override
    public void convert(RecyclerViewHolder holder, Policy item, int position) {
        Policy policy = item;
        holder.setText2(R.id.household,policy.getNoticeType());
        holder.setText2(R.id.householdInfo,policy.getNoticeTheme());
        holder.setText2(R.id.businessTime,policy.getCompanyName());
        holder.setText2(R.id.businessTelephone,policy.getNoticeDate());
    }
}
