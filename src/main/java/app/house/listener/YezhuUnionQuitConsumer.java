/*
 * RxJava consumer that opens the activity's call dialog when it receives true and does nothing on
 * false; the value is cast to Boolean.
 */
package app.house.listener;

import com.valtatra.wz.business.house.activity.YezhuUnionActivity;
import io.reactivex.functions.Consumer;

public class YezhuUnionQuitConsumer implements Consumer {
    public final YezhuUnionActivity activity;

    public YezhuUnionQuitConsumer(YezhuUnionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object aBoolean) throws Exception {
        if ((Boolean) aBoolean) {
            YezhuUnionActivity.openCallDialog(activity);
        }
    }
}
