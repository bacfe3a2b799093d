/*
 * Shows the homeowner's signature in a one-page image viewer when the signature view is clicked.
 * Clicks do nothing until the activity's detail is loaded. After that, the viewer is built once,
 * cached in the activity's textLoader field and always opened at page 0.
 */
package app.suggestion.listener;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import app.ui.dialog.ImagePagerDialog;
import app.util.AppUtils;
import com.valtatra.wz.business.suggestion.activity.ResponseDetailActivity;

import java.util.Collections;

public class HomeownerSignClickListener implements View.OnClickListener
{
    public final ResponseDetailActivity activity;

    public HomeownerSignClickListener(ResponseDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (activity.detail != null)
        {
            if (activity.textLoader == null)
            {
                // The one-entry list gives the pager exactly one page. loadImage below does not
                // use this entry. Each time it binds, it decodes the signature from
                // activity.detail again.
                activity.textLoader = new ImagePagerDialog<>(activity.getActivityContext(), Collections.singletonList(activity.detail.getHomeownerSign()), new ImagePagerDialog.ImageBinder()
                {
                    @Override
                    public String getTitle(Object item, int pos)
                    {
                        String path = (String) item;
                        return null;
                    }

                    @Override
                    public void loadImage(Object item, ImageView imageView)
                    {
                        String path = (String) item;
                        Bitmap bitmap = AppUtils.decodeBitmap(activity.detail.getHomeownerSign());
                        imageView.setImageBitmap(bitmap);
                    }
                });
            }
            activity.textLoader.showAt(0);
        }
    }
}
