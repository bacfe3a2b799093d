/*
 * Binds decision rows through DecisionsBinder instances, each given the list type, the account,
 * the web URL and whether its row is the last one.
 */
package app.vote.adapter;

import android.view.ViewGroup;

import app.ui.adapter.BindingListAdapter;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemView;
import app.vote.DecisionsBinder;

import com.valtatra.wz.business.vote.model.DecisionsListItemModel;
import com.valtatra.wz.business.vote.view.DecisionsRecyclerItemView;

public class DecisionsListAdapter extends BindingListAdapter<DecisionsListItemModel> {

    public int type;
    public String account;
    public String webUrl;

    public DecisionsListAdapter(int type, String account) {
        this.type = type;
        this.account = account;
    }

    @Override
    public ItemView createItemView(ViewGroup parent, int viewType) {
        return DecisionsRecyclerItemView.inflate(parent);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last row gets type 1. For example, with 3 items, position 2 is 1 and positions
        // 0 and 1 are 0.
        return position == getItemCount() - 1 ? 1 : 0;
    }

    @Override
    public ItemBinder createBinder(int viewType) {
        // webUrl is read when the binder is created, so a value set later reaches only binders
        // created after that.
        return new DecisionsBinder(type, viewType == 1, account, webUrl);
    }
}
