/*
 * Binds DecisionInventoryListItemModel rows, giving every view type an inflated
 * DecisionInventoryRecyclerItemView and a new DecisionInventoryBinder.
 */
package app.vote.adapter;

import android.view.ViewGroup;

import app.ui.adapter.BindingListAdapter;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemView;
import app.vote.DecisionInventoryBinder;

import com.valtatra.wz.business.vote.model.DecisionInventoryListItemModel;
import com.valtatra.wz.business.vote.view.DecisionInventoryRecyclerItemView;

public class DecisionInventoryAdapter extends BindingListAdapter<DecisionInventoryListItemModel> {
    @Override
    public ItemView createItemView(ViewGroup parent, int viewType) {
        return DecisionInventoryRecyclerItemView.inflate(parent);
    }

    @Override
    public ItemBinder createBinder(int viewType) {
        // Returns a fresh binder on each call; viewType plays no part in the choice.
        return new DecisionInventoryBinder();
    }
}
