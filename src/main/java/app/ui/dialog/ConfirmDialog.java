/*
 * Builds a titled confirm dialog with an icon and up to two buttons, and routes its events to a
 * ConfirmCallback through three helper listeners: FirstButtonClickListener,
 * SecondButtonClickListener and DismissForwarder. Each helper holds this object and reads its
 * callback field when the event happens. Button clicks do not close the dialog; the callback
 * receives the Dialog and decides what to do. Showing the dialog is left to the caller through the
 * public dialog field.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtatra.wz.framework.R;

public class ConfirmDialog {
    public Dialog dialog; //创建的对话框
    public LinearLayout buttonBar;//按钮栏控件
    public TextView firstButton;//第一个按钮
    public TextView secondButton;//第二个按钮
    public TextView titleView;
    public ImageView iconView;
    public ConfirmCallback callback;
    public String titleText;
    public String firstButtonText;
    public String secondButtonText;
    public int iconRes;//图标的资源id

    /**
     * The Dialog passed to each method is the one built in the constructor.
     */
    public interface ConfirmCallback {
        void onDismiss(DialogInterface dialogInterface);

        void onFirstClick(DialogInterface dialog);

        void onSecondClick(DialogInterface dialog);
    }

    public ConfirmDialog(Context context, int iconRes, String titleText, String firstButtonText, String secondButtonText, ConfirmCallback confirmCallback) {
        this.iconRes = iconRes;
        this.titleText = titleText;
        this.firstButtonText = firstButtonText;
        this.secondButtonText = secondButtonText;
        this.callback = confirmCallback;
        // setContentView must run before the findViewById calls below, because they search the
        // content set here.
        this.dialog = new Dialog(context, R.style.LoadDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alert);
        // Touching outside closes the dialog, and that dismissal still reaches the callback's
        // onDismiss through the forwarder.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new DismissForwarder(this));
        iconView = dialog.findViewById(R.id.image_top);
        titleView = dialog.findViewById(R.id.dailog_title);
        firstButton = dialog.findViewById(R.id.yes);
        secondButton = dialog.findViewById(R.id.no);
        buttonBar = dialog.findViewById(R.id.buttonView);

        iconView.setBackgroundResource(this.iconRes);
        titleView.setText(this.titleText);
        firstButton.setText(this.firstButtonText);
        secondButton.setText(this.secondButtonText);

        firstButton.setOnClickListener(new FirstButtonClickListener(this));
        secondButton.setOnClickListener(new SecondButtonClickListener(this));

        //根据是否指定了第一个第二个按钮的文本而决定是否隐藏按钮
        if (TextUtils.isEmpty(this.firstButtonText) && TextUtils.isEmpty(this.secondButtonText)) {
            buttonBar.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(this.firstButtonText)) {
            firstButton.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(this.secondButtonText)) {
            secondButton.setVisibility(View.GONE);
        }
    }
}
