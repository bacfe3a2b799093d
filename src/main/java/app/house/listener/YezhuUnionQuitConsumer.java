package app.house.listener;

import com.valtatra.wz.business.house.activity.YezhuUnionActivity;

/**
 * Only a true value opens the call dialog; false does nothing and a non-Boolean fails the cast.
 */
public class YezhuUnionQuitConsumer implements d.a.k.b_2 {
    public final YezhuUnionActivity activity;

    public YezhuUnionQuitConsumer(YezhuUnionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object aBoolean) throws Exception {
        if ((Boolean) aBoolean) {
            YezhuUnionActivity.openCallDialog(activity);
        }
    }
}
