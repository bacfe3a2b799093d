/*
 * Pager adapter for the home banner, where each page is a FrameLayout with a full-size ImageView
 * loaded from a RollPage link. instantiateItem asks createPageView for a page. That method reuses
 * a cached view tagged with the same position if the view is currently detached; otherwise it
 * builds one and adds it to cachedViews. notifyDataSetChanged empties that cache and
 * getItemPosition reports every page as gone, so after a data change the pager rebuilds all pages
 * from fresh views. createPageView requires this adapter to be a HomeFragment.HomeRollPageAdapter,
 * because it casts itself.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.home.fragment.HomeFragment;
import app.util.AppUtils;

import com.valtatra.wz.business.home.model.RollPage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.valtatra.wz.R;

public abstract class RollPageAdapter<T> extends PagerAdapter {

    //存放View
    public ArrayList<View> cachedViews;

    /**
     * Raw list whose size sets the page count.
     */
    public List pages;

    public RollPageAdapter(List pages) {
        cachedViews = new ArrayList<>();
        this.pages = pages;
    }

    @Override
    public int getCount() {
        if (pages == null) {
            return 0;
        } else {
            return pages.size();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public final View createPageView(ViewGroup container, int position) {
        // 优先复用同一位置且未被添加的View
        Iterator<View> iterator = cachedViews.iterator();
        View view;
        while (iterator.hasNext()) {
            view = iterator.next();
            // Views are tagged with an Integer position when built; a view that still has a parent
            // is on screen and cannot be added to the container again.
            if (((Integer) view.getTag()).intValue() == position && view.getParent() == null) {
                return view;
            }
        }
        HomeFragment.HomeRollPageAdapter adapter = (HomeFragment.HomeRollPageAdapter) this;
        FrameLayout layout = new FrameLayout(container.getContext());
        view = layout;
        layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        layout.addView(imageView);
        Context context = container.getContext();
        // The image link is read from adapter.outer.rollAdapter's pages, not from this.pages.
        RollPageAdapter pageAdapter = adapter.outer.rollAdapter;
        List pageList = pageAdapter.pages;
        AppUtils.loadImage(context,
                ((RollPage) (pageList != null && position >= 0 && position <= pageList.size() - 1
                        ? pageAdapter.pages.get(position) : null)).getTheLink(), imageView, 15,
                false, R.mipmap.attachment_placeholder);
        // This tag is what the cache lookup above matches on.
        view.setTag(Integer.valueOf(position));
        cachedViews.add(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createPageView(container, position);
        container.addView(view);
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        // Dropping the cache makes pages rebuilt after a change load their images anew instead of
        // reusing old views.
        cachedViews.clear();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and re-instantiate every page on each
        // notifyDataSetChanged.
        return POSITION_NONE;
    }


}
