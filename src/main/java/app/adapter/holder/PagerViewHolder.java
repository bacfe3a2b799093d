/*
 * Holder for a pager page view. It is stored in the view's tag so the same view yields the same
 * holder. It keeps the page position and forwards clicks to the owning ImagePagerAdapter's
 * mListener.
 */
package app.adapter.holder;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import app.adapter.ImagePagerAdapter;

public class PagerViewHolder implements View.OnClickListener, AdapterView.OnItemClickListener {

    public View itemView;

    public final SparseArray<View> views;

    public int position;

    public PagerViewHolder(View itemView, int position, PagerHost listener) {
        this.position = position;
        this.itemView = itemView;
        this.views = new SparseArray<>();
        this.listener = listener;
    }

    public static PagerViewHolder getHolder(View convertView, ViewGroup parent,
                                            int position, PagerHost listener) {
        // Reuses a holder already tagged on the view; otherwise it creates one and tags it. For an
        // existing holder, the position and listener from a later call are not applied.
        PagerViewHolder holder = (PagerViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new PagerViewHolder(convertView, position, listener);
            convertView.setTag(holder);
        }
        return holder;
    }

    public PagerHost listener;

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // listener must be an ImagePagerAdapter; execute gets this page's position and the
            // clicked view's id.
            ImagePagerAdapter adapter = (ImagePagerAdapter) listener;
            if (adapter.mListener != null) {
                int id = v.getId();
                adapter.mListener.execute(
                        position, id);
            }
        }
    }


    /**
     * Empty marker for the owning adapter.
     */
    public interface PagerHost {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            ImagePagerAdapter adapter = (ImagePagerAdapter) listener;
            if (adapter.mListener != null) {
                int itemId = parent.getId();
                // Item clicks call perform without a position or id.
                adapter.mListener.perform();
            }
        }
    }
}
