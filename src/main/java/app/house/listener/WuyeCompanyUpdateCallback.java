/*
 * Deferred task that applies a property company result to HouseWuyeActivity. On an ok result it
 * stores the company info on the activity and binds it to the views; otherwise it shows the
 * server's info message.
 */
package app.house.listener;

import com.valtatra.wz.business.house.model.result.WuyeInfoResultModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import app.util.AppUtils;

/**
 * 物业公司 - 更新公司信息
 */
public class WuyeCompanyUpdateCallback implements BaseTitleActivity.DelayedTask {

    public final WuyeRequestCallback owner;
    public final WuyeInfoResultModel model;

    public WuyeCompanyUpdateCallback(WuyeRequestCallback owner, WuyeInfoResultModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void run() {
        // A null result leaves the screen untouched.
        if (model == null) {
            return;
        }

        if (model.isOk()) {
            // The same company object goes into wuyeInfo and into bindWuye.
            owner.activity.wuyeInfo = model.getEmmpCompanyInfoApp();
            owner.activity.bindWuye(model.getEmmpCompanyInfoApp());
        } else {
            AppUtils.showMessage(model.getInfo(), null);
        }
    }
}
