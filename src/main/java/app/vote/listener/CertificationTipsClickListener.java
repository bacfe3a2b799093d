/*
 * Shows the certification tips dialog held on the activity, creating it through buildDialog the
 * first time it is needed.
 */
package app.vote.listener;

import android.view.View;

import app.util.AppUtils;
import com.valtatra.wz.business.vote.activity.CertificationTipsActivity;

/**
 * 认证提示监听
 */
public class CertificationTipsClickListener implements View.OnClickListener {

    public final CertificationTipsActivity activity;

    public CertificationTipsClickListener(CertificationTipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The stored dialog is dismissed and then shown again, so repeated taps reuse that one
        // dialog instead of building a new one each time.
        AppUtils.dismissDialog(activity.certificationDialog);
        if(activity.certificationDialog == null){
            activity.certificationDialog = activity.buildDialog();
        }
        AppUtils.showDialog(activity.certificationDialog);
    }
}
