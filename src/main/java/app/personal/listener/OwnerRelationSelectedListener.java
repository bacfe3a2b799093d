/*
 * Stores the chosen relation to the owner in the activity's relationByOwner. The placeholder entry
 * becomes an empty string, and the shown text is coloured light grey for the placeholder and black
 * for a real choice.
 */
package app.personal.listener;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valtatra.wz.business.personal.activity.AddZkAndFamialyActivity;

/**
 * 与业主关系选择监听
 */
public class OwnerRelationSelectedListener implements AdapterView.OnItemSelectedListener {

    public final AddZkAndFamialyActivity activity;

    public OwnerRelationSelectedListener(AddZkAndFamialyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        TextView textView = (TextView) view;


        // The value is read from cardTypeSpinner, not from the adapterView parameter, so it is
        // correct only when this listener is attached to that spinner.
        activity.relationByOwner = (String) activity.cardTypeSpinner.getSelectedItem();

        // The match needs the placeholder text exactly as the spinner's data holds it. Any other
        // entry is kept as chosen.
        if ("请选择与业主关系".equals(activity.relationByOwner)) {
            textView.setTextColor(Color.parseColor("#cccccc"));
            activity.relationByOwner = "";
        } else {
            textView.setTextColor(Color.parseColor("#000000"));
        }
        textView.setTextSize(14.0f);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
