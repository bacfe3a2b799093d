package app.ui.dialog2;

import android.view.View;
import android.widget.CheckBox;

/**
 * Toggles the given checkbox, so a tap anywhere on its row counts.
 */
public final class CheckBoxClickListener implements View.OnClickListener {

    public final CheckBox checkBox;

    public CheckBoxClickListener(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        checkBox.toggle();
    }
}
