/*
 * Base for RecyclerView adapters that bind every item into the one layout through a
 * RecyclerViewHolder and the subclass's convert. The holder sends row clicks to itemClickListener
 * and clicks on views with no id to childClickListener. Its own onItemClick goes to
 * onItemChildClick, which subclasses may override.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.view.callback.ItemClickListener;
import app.view.callback.ItemChildClickListener;
import app.adapter.holder.RecyclerViewHolder;
import app.adapter.holder.RecyclerViewHolder.RecyclerAdapterHost;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter implements RecyclerAdapterHost {

    public Context context;

    public List<T> items;

    public final int layoutId;

    public ItemChildClickListener itemClickListener;

    public ItemClickListener childClickListener;

    public BaseRecyclerAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
        this.itemClickListener = null;
    }

    public abstract void convert(RecyclerViewHolder holder, T item, int position);

    public void addItems(List<T> items) {
        if (items == null || items.size() == 0) {
            return;
        }
        int addPosition = 0;
        if (this.items == null) {
            // A missing list is replaced by the caller's list itself, so later changes to that
            // list show through.
            this.items = items;
        } else if (this.items != items) {
            // The inserted range starts at the old size: with 5 items and 3 added, rows 5 to 7 are
            // announced as inserted.
            addPosition = this.items.size();
            this.items.addAll(items);
        }
        notifyItemRangeInserted(addPosition, items.size());
    }

    public void setItems(List<T> items) {
        if (this.items == null || this.items != items) {
            this.items = items;
        }
        // Rebinds everything even when the same list is passed again, so callers can change it in
        // place and then call this.
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        if (items == null || position < 0
                || position > items.size() - 1) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        convert((RecyclerViewHolder) holder, getItem(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row inflates layoutId.
        return new RecyclerViewHolder(parent, layoutId, this);
    }

    /**
     * Empty hook reached from RecyclerViewHolder.onItemClick, with the holder's adapter position
     * and the given id.
     */
    public void onItemChildClick(View view, int position, int btnId) {

    }

    public void setItemClickListener(ItemChildClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
