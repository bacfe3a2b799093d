/*
 * Builds one ItemHolder per view type from a subclass-supplied ItemBinder and ItemView. On each
 * bind it looks up the item at that position, records the position on the binder and hands the
 * view and item to it. setItems swaps the list that ListDataAdapter counts.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe RecyclerView.Adapter with ListDataAdapter, ItemBinder & ItemView
 */
public abstract class BindingListAdapter<M> extends ListDataAdapter<M> {

    public void setItems(List<M> data) {
        // The given list is kept by reference, not copied; an input that AppUtils.isEmpty rejects
        // is replaced by a new empty ArrayList.
        items = AppUtils.isEmpty(data) ? new ArrayList<M>() : data;
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder h = (ItemHolder) holder;
            ItemBinder binder = h.binder;
            ItemView view = h.view;
            M m = items.get(position);
            // Position is stored before the null check, so the binder's position updates even when
            // binding is skipped for a null view or item.
            binder.position = position;
            if (view == null || m == null) {
                return;
            }
            binder.bind(view, m);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBinder<?, ?> binder = createBinder(viewType);
        ItemView view = createItemView(parent, viewType);
        return new ItemHolder(view, binder);
    }

    public abstract ItemBinder createBinder(int viewType);

    public abstract ItemView createItemView(ViewGroup parent, int viewType);

    public static final class ItemHolder extends RecyclerView.ViewHolder {

        public final ItemView view;
        public final ItemBinder binder;

        public ItemHolder(ItemView view, ItemBinder binder) {
            // createItemView must return a non-null ItemView, because its getView() result becomes
            // the holder's item view.
            super(view.getView());
            this.view = view;
            this.binder = binder;
        }
    }
}
