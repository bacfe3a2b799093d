/*
 * Holder for BaseRecyclerAdapter rows. It inflates the row layout, caches child views by id,
 * offers chainable setters and turns clicks into adapter callbacks. A click on the row, or on a
 * child registered with addOnClickListener, goes to the adapter's itemClickListener with the
 * current adapter position and the view id. A clicked view with no id also goes to
 * childClickListener. Long clicks call perform. The adapter must be a BaseRecyclerAdapter, since
 * every callback casts it.
 */
package app.adapter.holder;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseRecyclerAdapter;
import app.view.callback.ItemClickListener;
import app.util.AppUtils;

public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener,ItemClickListener {

    public final SparseArray<View> views;

    public RecyclerAdapterHost adapter;

    public RecyclerViewHolder(ViewGroup parent, int layoutId, RecyclerAdapterHost adapter) {

        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        this.views = new SparseArray<>();
        this.adapter = adapter;
        // The whole row is clickable and long-clickable from the start, with this holder handling
        // both.
        this.itemView.setOnClickListener(this);
        this.itemView.setOnLongClickListener(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // Found views are cached per id, so repeated binds skip findViewById.
            views.put(id, view);
        }
        return (T) view;
    }

    public RecyclerViewHolder addOnClickListener(int id) {
        View view = getView(id);
        // Registers this holder, so the click reaches onClick below and from there the adapter's
        // itemClickListener.
        view.setOnClickListener(this);
        return this;
    }

    public RecyclerViewHolder setText(int id, String text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    public RecyclerViewHolder setImage(int id, String imgUrl, int dp,
                                       boolean showRound, int resId) {
        ImageView imageView = getView(id);
        Context context = itemView.getContext();
        AppUtils.loadImage(context, imgUrl, imageView, dp,
                showRound, resId);
        return this;
    }

    public RecyclerViewHolder setVisibility(int id, int visibility) {

        View v = this.getView(id);
        v.setVisibility(visibility);
        return this;
    }

    // Names the adapters use for setText and setVisibility.
    public RecyclerViewHolder setText2(int id, String text) {
        return setText(id, text);
    }

    public RecyclerViewHolder setVisibility2(int id, int visibility) {
        return setVisibility(id, visibility);
    }

    @Override
    public void onClick(View v) {
        if (adapter != null) {
            // Read at click time so it reflects moves since binding; it can be
            // RecyclerView.NO_POSITION while a layout update is pending.
            int position = getAdapterPosition();
            BaseRecyclerAdapter _adapter = (BaseRecyclerAdapter) adapter;

            if (_adapter.itemClickListener != null) {
                int id = v.getId();
                _adapter.itemClickListener.execute(position,id);
            }

            int id = v.getId();
            // NO_ID is -1, which getId returns for a view with no id set.
            if (id == RecyclerView.NO_ID) {
                //点击了无效ID，回调
                if (_adapter.childClickListener != null) {
                    _adapter.childClickListener.onItemClick(v, position);
                }
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {

        if (adapter != null) {
            int position = getAdapterPosition();
            BaseRecyclerAdapter _adapter = (BaseRecyclerAdapter) adapter;

            if (_adapter.itemClickListener != null) {
                int id = v.getId();
                _adapter.itemClickListener.perform();
            }

            int id = v.getId();
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }


    @Override
    public void onItemClick(View v, int itemId) {
        if (adapter != null) {
            int position = getAdapterPosition();
            BaseRecyclerAdapter _adapter = (BaseRecyclerAdapter) adapter;
            // Passes the position and id on to the adapter's onItemChildClick hook.
            _adapter.onItemChildClick(v, position, itemId);
        }
    }


    public interface RecyclerAdapterHost {}

}
