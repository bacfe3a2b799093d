/*
 * Opens the signing screen from the vote screen when tapped, for a result with request code 2000,
 * so the outcome comes back to GoToDecisionsActivity's activity result callback.
 */
package app.vote.listener;

import android.view.View;

import com.valtatra.wz.business.vote.activity.GoToDecisionsActivity;
import com.valtatra.wz.business.vote.activity.SignActivity;

/**
 * 开始签名 click listener
 */
public class SignStartClickListener implements View.OnClickListener {
    public final GoToDecisionsActivity activity;

    public SignStartClickListener(GoToDecisionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(SignActivity.createIntent(v.getContext()), 2000);
    }
}
