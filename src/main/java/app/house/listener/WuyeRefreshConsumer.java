/*
 * RxJava consumer that opens the activity's call dialog when the emitted value is true. A false
 * value does nothing.
 */
package app.house.listener;

import com.valtatra.wz.business.house.activity.HouseWuyeActivity;

import io.reactivex.functions.Consumer;

/**
 * 物业公司 - 结果为 true 时回调页面
 */
public class WuyeRefreshConsumer implements Consumer {

    public final HouseWuyeActivity activity;

    public WuyeRefreshConsumer(HouseWuyeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object aBoolean) throws Exception {
        // The value must be a Boolean: another type throws ClassCastException, and a null value
        // throws when unboxed.
        if ((Boolean) aBoolean) {
            HouseWuyeActivity.showCallDialog(activity);
        }
    }
}
