/*
 * Keeps one loading dialog in a static field. showLoading tears down any current dialog, then
 * builds and shows a fresh one with the given message; dismissLoading closes it and clears the
 * field.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.valtatra.wz.R;

public class LoadingDialogUtils {

    public static Dialog loadingDialog;
    public static final Object lock = new Object();

    public static void showLoading(Context context, int loadMsgRes) {
        // The message is resolved before dismissing, so an invalid resource id throws while the
        // old dialog is still showing.
        String loadMsg = context.getString(loadMsgRes);
        dismissLoading();//不管是否显示，都隐藏掉，重新操作

        // dismissLoading always leaves the field null, so this branch builds a new dialog on every
        // call.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(context, R.style.dialog_loading_style);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.dlgc_loading_view);
            Window dialogWindow = loadingDialog.getWindow();
            if (dialogWindow != null)
                dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

            // An empty message hides the text view instead of showing a blank line.
            if (!TextUtils.isEmpty(loadMsg))
                ((TextView) loadingDialog.findViewById(R.id.loading_msg)).setText(loadMsg);
            else
                ((TextView) loadingDialog.findViewById(R.id.loading_msg)).setVisibility(View.GONE);
        }
        loadingDialog.show();
    }

    public static void dismissLoading() {
        synchronized (lock) {
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    Context loadContext = ((ContextWrapper) loadingDialog.getContext()).getBaseContext();
                    if (loadContext instanceof Activity) {
                        // A dialog whose base Activity is finishing or destroyed is not dismissed,
                        // but the field is still cleared below.
                        if(!((Activity) loadContext).isFinishing() && !((Activity) loadContext).isDestroyed()){
                            dismissSafely(loadingDialog);
                        }
                    } else {
                        dismissSafely(loadingDialog);
                    }
                }
                loadingDialog = null;
            }
        }
    }

    public static void dismissSafely(Dialog dialog) {
        try {
            dialog.dismiss();
        } catch (final Exception ignored) {

        }
    }
}
