/*
 * RxJava consumer for the CALL_PHONE request made by WuyeServerCallClick. A true result opens the
 * activity's call dialog; the number was already stored in the activity's contactPhone before the
 * request.
 */
package app.house.listener;

import com.valtatra.wz.business.house.activity.WuyeServersActivity;

import io.reactivex.functions.Consumer;

public class WuyeCallPermissionConsumer implements Consumer {

    public final WuyeServersActivity activity;

    public WuyeCallPermissionConsumer(WuyeServersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object granted) throws Exception {
        // The emitted value is cast to Boolean, and false does nothing.
        if ((Boolean) granted) {
            WuyeServersActivity.openCallDialog(activity);
        }

    }
}
