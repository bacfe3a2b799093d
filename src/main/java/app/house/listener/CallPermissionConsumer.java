/*
 * RxJava consumer for a CALL_PHONE request result. When the emitted value is true, it opens the
 * detail activity's call dialog for the number captured at construction.
 */
package app.house.listener;

import com.valtatra.wz.business.house.activity.HouseSheBeiDetailActivity;

import io.reactivex.functions.Consumer;

public class CallPermissionConsumer implements Consumer {

    public final HouseSheBeiDetailActivity activity;
    public final String phoneNumber;

    public CallPermissionConsumer(HouseSheBeiDetailActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void accept(Object granted) throws Exception {
        // The emitted value is cast to Boolean. A false result does nothing, so a refused
        // permission leaves the screen unchanged.
        if ((Boolean) granted) {
            HouseSheBeiDetailActivity.openCallDialog(activity, phoneNumber);
        }
    }
}
