/*
 * RxJava consumer that places the call for one repair record when it receives true and does
 * nothing on false. The value must be a Boolean, because it is cast and unboxed.
 */
package app.house.listener;

import com.valtatra.wz.business.house.activity.HouseRepairDetailActivity;
import io.reactivex.functions.Consumer;

public class RepairConfirmConsumer implements Consumer {
    public final HouseRepairDetailActivity activity;
    public final String repairEcode;

    public RepairConfirmConsumer(HouseRepairDetailActivity activity, String repairEcode) {
        this.activity = activity;
        this.repairEcode = repairEcode;
    }

    @Override
    public void accept(Object aBoolean) throws Exception {
        if ((Boolean) aBoolean) {
            HouseRepairDetailActivity.callPhone(activity, repairEcode);
        }
    }
}
