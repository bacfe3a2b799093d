package app.house.listener;

import com.valtatra.wz.business.house.activity.HouseWuyeActivity;

import d.a.k.b_2;

/**
 * 物业公司 - 结果为 true 时回调页面
 */
public class WuyeRefreshConsumer implements b_2 {

    public final HouseWuyeActivity activity;

    public WuyeRefreshConsumer(HouseWuyeActivity activity) {
        this.activity = activity;
    }

    /**
     * The argument must be a Boolean. Null throws NullPointerException on unboxing, and only true
     * triggers onPermissionGranted.
     */
    @Override
    public void a(Object aBoolean) throws Exception {
        if ((Boolean) aBoolean) {
            HouseWuyeActivity.onPermissionGranted(activity);
        }
    }
}
