/*
 * Restyles a text view when a compound button toggles: checked gives white text on the blue button
 * background, and unchecked gives gray #B2B2B2 text on the gray background.
 */
package app.ui.dialog2;

import android.graphics.Color;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.valtatra.wz.R;

public final class CheckedTextStyleListener implements CompoundButton.OnCheckedChangeListener {

    public final TextView textView;

    public CheckedTextStyleListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Styling is applied only on change events, so the initial look comes from elsewhere.
        if (isChecked) {
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            textView.setBackgroundResource(R.drawable.sp_btn_blue_bg);
        } else {
            textView.setTextColor(Color.parseColor("#B2B2B2"));
            textView.setBackgroundResource(R.drawable.sp_btn_cdcdcd_cbcbcb_bg);
        }
    }

}
