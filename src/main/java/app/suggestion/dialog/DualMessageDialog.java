/*
 * Builds a two-message prompt dialog from a layout, then fills or hides a title block and a
 * content block and wires its two buttons. Cancel only dismisses. Confirm dismisses and, when a
 * callback was given, submits the suggestion form through SubmitDialogClickListener. The dialog is
 * not shown here; callers show the dialog field themselves.
 */
package app.suggestion.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtatra.wz.R;

public class DualMessageDialog {
    public DualDialogCallback callback;
    public Dialog dialog;
    public TextView titleText;
    public TextView contentText;
    public LinearLayout contentLayout;
    public LinearLayout titleLayout;
    public TextView confirmButton;
    public TextView cancelButton;
    public String title;
    public String content;

    /**
     * Marker interface with no methods. SubmitDialogClickListener casts it to
     * SuggestionFormFragment.FormSubmitCallback, so a non-null callback must be of that type.
     */
    public interface DualDialogCallback {}

    public DualMessageDialog(Context context, String title, String content, DualDialogCallback callback) {
        this.callback = callback;
        this.title = title;
        this.content = content;
        dialog = new Dialog(context, R.style.DialogPromptUI);
        dialog.setContentView(R.layout.dialog_dual_message);
        titleText = dialog.findViewById(R.id.titleText);
        titleLayout = dialog.findViewById(R.id.layout_title);
        contentText = dialog.findViewById(R.id.text_content);
        contentLayout = dialog.findViewById(R.id.layout_text_content);
        confirmButton = dialog.findViewById(R.id.confirmBtn);
        cancelButton = dialog.findViewById(R.id.cancelBtn);

        // A null or empty title hides the whole title block rather than leaving an empty line; the
        // content block below follows the same rule.
        if (TextUtils.isEmpty(this.title)) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleText.setText(this.title);
        }

        if (TextUtils.isEmpty(this.content)) {
            contentLayout.setVisibility(View.GONE);
        } else {
            contentText.setText(this.content);
        }

        // Both listeners keep a reference to this object and read its dialog and callback fields
        // at click time.
        confirmButton.setOnClickListener(new SubmitDialogClickListener(this));
        cancelButton.setOnClickListener(new CancelDialogClickListener(this));
    }
}
