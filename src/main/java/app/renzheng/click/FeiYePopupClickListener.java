/*
 * Shows the ID type dropdown below the house certificate icon and then marks the current type in
 * the list. The PopupWindow is created on the first click and reused on later clicks.
 */
package app.renzheng.click;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.valtatra.wz.business.renzheng.activity.RenZhengFeiYeZhuActivity;

public class FeiYePopupClickListener implements View.OnClickListener {
    public final RenZhengFeiYeZhuActivity activity;

    public FeiYePopupClickListener(RenZhengFeiYeZhuActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        if (activity.popupWindow == null) {
            activity.popupWindow = new PopupWindow(activity.popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        activity.popupWindow.setFocusable(true);
        activity.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Anchored below houseCertIcon and shifted 30 pixels to the left of the icon's left edge.
        activity.popupWindow.showAsDropDown(activity.houseCertIcon, -30, 0);
        activity.popupWindow.getContentView().setOnTouchListener(new FeiYePopupTouchListener(activity));
        if (activity.adapter != null) {
            // Copies the label's text into selected so StringAdapter colors that entry blue when
            // the list redraws. This step is skipped until the adapter exists.
            activity.adapter.selected = activity.nationalityText.getText().toString();
            activity.adapter.notifyDataSetChanged();
        }
    }
}
