/*
 * Pager adapter for full-screen image previews, where each page is a FrameLayout holding a
 * zoomable PinchImageView whose clicks go to a PagerCloseClickListener. instantiateItem builds a
 * page the first time a position is shown and lets the subclass's convert fill it through a
 * PagerViewHolder. The page is then kept in views by position. destroyItem only detaches the page,
 * so a later visit re-adds the same view without calling convert again. PagerViewHolder forwards
 * its clicks to mListener.
 */
package app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import app.view.callback.ItemChildClickListener;
import app.adapter.holder.PagerViewHolder;
import app.adapter.holder.PagerViewHolder.PagerHost;
import app.ui.dialog.ImagePagerDialog;
import app.ui.dialog.PagerCloseClickListener;

import com.valtatra.wz.framework.widget.PinchImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：图片预览的Adapter
 */
public abstract class ImagePagerAdapter<T> extends PagerAdapter implements PagerHost {

    public Context context;

    public List<T> items;

    public SparseArray<View> views;

    public ItemChildClickListener mListener;

    public ImagePagerAdapter(Context context, List<T> items) {
        super();
        this.context = context;
        this.views = new SparseArray<>();
        // A null list becomes an empty one, so items starts out non-null.
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so identity is the
        // match.
        return view == object;
    }

    public abstract void convert(PagerViewHolder holder, T item, int position);

    public T getItem(int position) {
        if (items == null || position < 0
                || position > items.size() - 1) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view stays in views, ready to be re-added when this position comes back.
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        if (view == null) {
            // instantiateItem is final and casts this, so only ImagePagerDialog.ImagePagerAdapter can
            // be used. Any other subclass throws ClassCastException here.
            ImagePagerDialog.ImagePagerAdapter adapter = (ImagePagerDialog.ImagePagerAdapter) this;
            PinchImageView imageView = new PinchImageView(adapter.outer.context);
            // -1 is MATCH_PARENT for both width and height.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            imageView.setOnClickListener(new PagerCloseClickListener(adapter));
            // Gives the image a fixed, known id that lets code holding the page look the image up.
            imageView.setId(android.R.id.icon);
            FrameLayout layout = new FrameLayout(adapter.context);
            layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            layout.addView(imageView);
            // The layout is new, so its tag is empty and getHolder creates and tags a fresh
            // holder.
            PagerViewHolder holder = PagerViewHolder.getHolder(layout, container, position, this);
            convert(holder, getItem(position), position);
            this.views.put(position, layout);
            view = layout;
        }
        container.addView(view);
        return view;
    }
}
