package lib.ml.kit.liveness.detect.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import android.app.Dialog;

import app.liveness.api.LayoutRes;
import app.liveness.api.StyleRes;

/**
 * Dialog of the detection screen (the multi-window notice).
 */
public class LivenessDialog extends Dialog {

    public LivenessDialog(Context context) {
        super(context, StyleRes.Dialog);
    }

    /**
     * The dialog, its inflated content (dialog_layout) and the listener of its button, built once
     * per screen.
     */
    public static class Holder {
        public LivenessDialog dialog;
        public View contentView;
        public View.OnClickListener clickListener;

        public Holder(Context context) {
            dialog = new LivenessDialog(context);
            contentView = LayoutInflater.from(context).inflate(LayoutRes.dialog_layout, null);
        }
    }
}
