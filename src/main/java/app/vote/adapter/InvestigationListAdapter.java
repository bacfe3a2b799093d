/*
 * Binds investigation rows through InvestigationItemBinder, giving each binder the list type, the
 * account, the subtitle and a flag for the last row.
 */
package app.vote.adapter;

import android.view.ViewGroup;

import app.ui.adapter.BindingListAdapter;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemView;
import app.vote.InvestigationItemBinder;

import com.valtatra.wz.business.vote.model.InvestigationListItemModel;
import com.valtatra.wz.business.vote.view.InvestigationRecyclerItemView;

public class InvestigationListAdapter extends BindingListAdapter<InvestigationListItemModel> {

    public int type;
    public String account;
    public String subtitle;

    public InvestigationListAdapter(int type, String account, String subtitle) {
        this.type = type;
        this.account = account;
        this.subtitle = subtitle;
    }

    @Override
    public ItemView createItemView(ViewGroup parent, int viewType) {
        return InvestigationRecyclerItemView.inflate(parent);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final position gets type 1. For example, with 4 items, position 3 is 1 and
        // positions 0 to 2 are 0.
        return position == getItemCount() - 1 ? 1 : 0;
    }

    @Override
    public ItemBinder createBinder(int viewType) {
        // type, account and subtitle are read from the adapter's fields each time a binder is
        // made.
        return new InvestigationItemBinder(type, viewType == 1, account, subtitle);
    }
}
