/*
 * Binds election rows through ElectionsBinder instances, each given the list type, the account,
 * the web URL and whether its row is the last one.
 */
package app.vote.adapter;

import android.view.ViewGroup;

import app.ui.adapter.BindingListAdapter;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemView;
import app.vote.ElectionsBinder;

import com.valtatra.wz.business.vote.model.ElectionsListItemModel;
import com.valtatra.wz.business.vote.view.ElectionRecyclerItemView;

public class ElectionsListAdapter extends BindingListAdapter<ElectionsListItemModel> {

    public int type;
    public String account;
    public String webUrl;

    public ElectionsListAdapter(int type, String account) {
        this.type = type;
        this.account = account;
    }

    @Override
    public ItemView createItemView(ViewGroup parent, int viewType) {
        return ElectionRecyclerItemView.inflate(parent);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final row gets type 1. For example, with 2 items, position 1 is 1 and position
        // 0 is 0.
        return position == getItemCount() - 1 ? 1 : 0;
    }

    @Override
    public ItemBinder createBinder(int viewType) {
        // webUrl is read when each binder is made. ElectionsListFragment never sets it on this
        // adapter.
        return new ElectionsBinder(type, viewType == 1, account, webUrl);
    }
}
