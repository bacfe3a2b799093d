/*
 * Updates the ImagePagerDialog title whenever the pager selects a new page, asking the binder for
 * the title of the item at that position; with no binder the title is left unchanged.
 */
package app.ui.dialog;

import androidx.viewpager.widget.ViewPager;

public class PageSelectListener extends ViewPager.SimpleOnPageChangeListener {
    public final ImagePagerDialog dialog;

    public PageSelectListener(ImagePagerDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onPageSelected(int position) {
        ImagePagerDialog imagePagerDialog = this.dialog;
        ImagePagerDialog.ImageBinder binder = imagePagerDialog.callback;
        if (binder != null) {
            imagePagerDialog.titleView.setText(binder.getTitle(imagePagerDialog.data.get(position), position));

        }
    }
}
