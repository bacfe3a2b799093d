/*
 * Copies the chosen certificate type into the activity's idCardType. The placeholder entry becomes
 * an empty string, and the shown text is styled light grey for the placeholder and black for a
 * real choice.
 */
package app.personal.listener;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * 证件类型选择监听
 */
public class CertTypeSelectedListener implements AdapterView.OnItemSelectedListener {

    public final AddZkNationalDataCallback parent;

    public CertTypeSelectedListener(AddZkNationalDataCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        TextView textView = (TextView) view;
        // The value is read from identitySpinner rather than from position. A placeholder match
        // needs the exact text added by AddZkNationalDataCallback.
        parent.activity.idCardType = (String) parent.activity.identitySpinner.getSelectedItem();

        if ("请选择证件类型".equals(parent.activity.idCardType)) {
            textView.setTextColor(Color.parseColor("#cccccc"));
            parent.activity.idCardType = "";
        } else {
            textView.setTextColor(Color.parseColor("#000000"));
        }
        // The text size is applied on every selection, in both branches.
        textView.setTextSize(14.0f);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
