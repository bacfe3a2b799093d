// Stand-in for the image preview library this app calls under the obfuscated name b.a.a.a_2
// (shared instance a_2.a_3.a; a(Context), index c, error placeholder t, a(String) image, f() show),
// which no registry serves: a full-screen dialog paging the given images, loaded with Glide.
package b.a.a;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    /** Shared instance holder. */
    public static class a_3 {
        public static final a_2 a = new a_2();
    }

    public Context context;
    /** Index of the image shown first. */
    public int c;
    /** Drawable shown when an image cannot be loaded; 0 for none. */
    public int t;
    public List<String> images = new ArrayList<>();
    public Dialog dialog;

    public a_2 a(Context context) {
        this.context = context;
        return this;
    }

    /** One image, by URL or path. */
    public a_2 a(String image) {
        images = new ArrayList<>();
        images.add(image);
        return this;
    }

    /** Shows the images, starting at index c. */
    public void f() {
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        final List<String> shown = new ArrayList<>(images);
        final int errorRes = t;
        final Dialog viewer = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        final ViewPager pager = new ViewPager(context);
        final TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return shown.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewer.dismiss();
                    }
                });
                container.addView(imageView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                RequestBuilder<?> request = Glide.with(container.getContext()).load(shown.get(position));
                if (errorRes != 0) {
                    request = request.error(errorRes);
                }
                request.into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + shown.size());
            }
        });
        int start = Math.max(0, Math.min(c, shown.size() - 1));
        pager.setCurrentItem(start);
        indicator.setText((start + 1) + "/" + shown.size());
        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(indicator, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewer.setContentView(root);
        dialog = viewer;
        viewer.show();
    }
}
