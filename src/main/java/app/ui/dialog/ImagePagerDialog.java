/*
 * Full-screen dialog that pages through a list of items with a ViewPager, leaving image loading
 * and per-item titles to an ImageBinder. The constructor wires the close button to
 * DialogDismissClickListener and page changes to PageSelectListener, which rewrites the title for
 * the newly selected item. The inner adapter asks the binder to load each page's image. showAt
 * then moves to a page and shows the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valtatra.wz.framework.R;

import app.adapter.holder.PagerViewHolder;

import java.util.List;

public class ImagePagerDialog<T> {
    public Context context;
    public Dialog dialog;
    public ImageView closeButton;
    public List<T> data;
    public ViewPager viewPager;
    public int currentIndex = 0;
    public TextView titleView;
    public ImageBinder<T> callback;

    public app.adapter.ImagePagerAdapter<T> adapter;


    /**
     * With a non-null callback, the first item's title is shown; an empty list gives a viewer with
     * no images and no title.
     */
    public ImagePagerDialog(Context context, List<T> data, ImageBinder<T> callback) {
        this.context = context;
        this.data = data;
        this.callback = callback;
        dialog = new Dialog(this.context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.pagerdialog);
        // The window's width matches its parent and its height wraps the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        closeButton = dialog.findViewById(R.id.pagerDialog_close);

        viewPager = dialog.findViewById(R.id.pagerDialog_viewPager);
        titleView = dialog.findViewById(R.id.pagerDialog_title);

        closeButton.setOnClickListener(new DialogDismissClickListener(this));
        viewPager.addOnPageChangeListener(new PageSelectListener(this));
        // The inner adapter is used so that each page's image comes from callback.
        adapter = new ImagePagerAdapter(this.context, data);
        viewPager.setAdapter(adapter);
        ImageBinder<T> binder = this.callback;
        if (binder != null && !data.isEmpty()) {
            titleView.setText(binder.getTitle(data.get(currentIndex), currentIndex));
        }
    }

    /**
     * The index is recorded before the pager moves. If the page changes, PageSelectListener
     * updates the title; index 0 on a fresh dialog fires no change, and the constructor has
     * already set its title. show is skipped when the dialog is already visible, so calling again
     * only switches pages.
     */
    public void showAt(int selectedIndex) {
        this.currentIndex = selectedIndex;

        viewPager.setCurrentItem(selectedIndex);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Adapter bound to this dialog; the outer field lets PagerCloseClickListener reach the dialog.
     */
    public class ImagePagerAdapter extends app.adapter.ImagePagerAdapter<T> {
        public final ImagePagerDialog<T> outer = ImagePagerDialog.this;

        public ImagePagerAdapter(Context context, List<T> data) {
            super(context, data);
        }

        @Override
        public void convert(PagerViewHolder holder, T bean, int position) {
            // Without a binder, pages are left without images.
            ImageBinder<T> binder = callback;
            if (binder != null) {
                // The icon view is looked up once per holder and cached in holder.views under
                // android.R.id.icon, so later binds skip findViewById.
                View imageView = holder.views.get(android.R.id.icon);
                if (imageView == null) {
                    imageView = holder.itemView.findViewById(android.R.id.icon);
                    holder.views.put(android.R.id.icon, imageView);
                }
                binder.loadImage(bean, (ImageView) imageView);
            }
        }
    }

    /**
     * loadImage fills a page's ImageView for one item; getTitle gives the title text for an item
     * at its position.
     */
    public interface ImageBinder<T> {
        void loadImage(T imagePath, ImageView imageView);

        String getTitle(T data, int index);
    }

}
