/*
 * Shows the nationality popup under the owner activity's header image and highlights the current
 * choice. The PopupWindow is created on the first tap and reused afterwards. Each tap sets focus,
 * background and touch listener again, then syncs the adapter's selected value with nameLabel.
 */
package app.renzheng.click;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.renzheng.adapter.StringAdapter;
import com.valtatra.wz.business.renzheng.activity.RenZhengYeZhuActivity;

public class RenZhengYeZhuPopupShowListener implements View.OnClickListener {
    private final RenZhengYeZhuActivity activity;

    public RenZhengYeZhuPopupShowListener(RenZhengYeZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The popup is built around activity.popupView, which must already exist on the activity.
        if (activity.popupWindow == null) {
            activity.popupWindow = new PopupWindow(activity.popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        activity.popupWindow.setFocusable(true);
        activity.popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The popup is offset 30 pixels to the left of the header image's left edge.
        activity.popupWindow.showAsDropDown(activity.headerImage, -30, 0);
        // A new YeZhuPopupTouchListener is attached on every show and replaces the previous one.
        activity.popupWindow.getContentView().setOnTouchListener(new YeZhuPopupTouchListener(activity));
        // Highlight the currently chosen entry in the list
        StringAdapter adapter = activity.nationalityAdapter;
        // The adapter stays null until something sets it, such as RenZhengYeZhuNationalCallback.
        // Until then the popup shows with nothing highlighted.
        if (adapter != null) {
            adapter.selected = activity.nameLabel.getText().toString();
            adapter.notifyDataSetChanged();
        }
    }
}
