package app.preview;

import android.content.Context;
import android.widget.ImageView;

import app.ui.dialog.ImagePagerDialog;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared full-screen image viewer. Callers set context, options and url, then call show().
 */
public class FileViewerBuilder {
    public Context context;
    public List<String> urls = new ArrayList<>();
    /** Viewer style; 0 is the plain pager, the only one there is. */
    public int mode;
    /** Viewer layout; 0 is the default pager layout, the only one there is. */
    public int layoutId;
    /** Placeholder image while loading (0: use emptyImageResId). */
    public int layoutRes;
    /** Image shown while loading or when the url gives nothing. */
    public int emptyImageResId;
    /** Page shown first. */
    public int index;

    public static class Holder {
        public static final FileViewerBuilder INSTANCE = new FileViewerBuilder();
    }

    public static class FileViewerBuilderHolder {
        public static final FileViewerBuilder instance = Holder.INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setUrl(String url) {
        urls = new ArrayList<>();
        urls.add(url);
    }

    public void show() {
        final int placeholder = layoutRes != 0 ? layoutRes : emptyImageResId;
        ImagePagerDialog<String> dialog = new ImagePagerDialog<>(context, urls, new ImagePagerDialog.ImageBinder<String>() {
            @Override
            public void loadImage(String url, ImageView imageView) {
                AppUtils.loadImage(context, url, imageView, placeholder);
            }

            @Override
            public String getTitle(String url, int position) {
                return null;
            }
        });
        dialog.showAt(index < urls.size() ? index : 0);
    }

    public void start() {
        show();
    }
}
