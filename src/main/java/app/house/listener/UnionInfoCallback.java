/*
 * Deferred task that applies an owners' association result to YezhuUnionActivity when it runs. A
 * null model is ignored. An ok model is stored on the activity and rendered by fillUnion;
 * otherwise the server's message is toasted. It reaches the activity through the
 * YezhuUnionCallback that created it.
 */
package app.house.listener;


import app.util.AppUtils;

import com.valtatra.wz.business.house.model.result.YezhuUnionInfoResultModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

public class UnionInfoCallback implements BaseTitleActivity.DelayedTask {
    public final YezhuUnionCallback listener;
    public final YezhuUnionInfoResultModel model;

    public UnionInfoCallback(YezhuUnionCallback listener, YezhuUnionInfoResultModel model) {
        this.listener = listener;
        this.model = model;
    }

    @Override
    public void run() {
        if (model == null) {
            return;
        }
        if (model.isOk()) {
            listener.activity.union = model.getEmmpHomeownersAssociationInfoApp();
            listener.activity.fillUnion(model.getEmmpHomeownersAssociationInfoApp());
        } else {
            AppUtils.showToast(model.getInfo(), null);
        }
    }
}
