/*
 * Fills each row of the house list with one account's name, address, account number and formatted
 * balance. It then attaches a click listener that opens that account's detail screen.
 */
package app.drarator.account;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.holder.RecyclerViewHolder;
import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.wxzj.model.YezhuAccount;

import java.util.List;

/**
 * 账户适配
 * */
public class AccountAdapter extends BaseRecyclerAdapter {

    public AccountAdapter(Context mContext, List<YezhuAccount> mList) {
        // Every row uses the house-list item layout, so each view id looked up in convert must
        // exist in that layout.
        super(mContext, mList, R.layout.item_list_wxzj_houses);
    }

    @Override
    public void convert(RecyclerViewHolder holder, Object item, int position) {
        // Items must be YezhuAccount objects; any other type fails this cast.
        YezhuAccount account = (YezhuAccount) item;
        holder.setText2(R.id.item_wxzj_house_address_view, account.getName());
        holder.setText2(R.id.item_wxzj_house_details_view, account.getAddress());
        holder.setText2(R.id.item_wxzj_spaceName_value_view, account.getAccountNo());
        holder.setText2(R.id.item_wxzj_spaceArea_value_view, AppUtils.formatAmount(account.getAccountBalance()));
        TextView firstLetter = holder.getView(R.id.item_wxzj_house_avatar_view);

        LinearLayout llHouseWxzjItem = holder.getView(R.id.ll_house_wxzj_item);
        // A new listener is built on every bind, so a recycled row always opens the account it
        // currently shows.
        llHouseWxzjItem.setOnClickListener(new AccountClickListener(this, account));
    }

}
