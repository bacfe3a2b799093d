/*
 * Supplies the custom layout for the house picker: it sets the title and wires the confirm and
 * cancel buttons to owner.housePicker.
 */
package app.suggestion.fragment;

import android.view.View;
import android.widget.TextView;

import com.valtatra.wz.R;

public class HouseDialogBinder implements com.bigkoo.pickerview.listener.CustomListener {
    public final SuggestionFormFragment owner;

    public HouseDialogBinder(SuggestionFormFragment fragment) {
        owner = fragment;
    }

    public void customLayout(View view) {
        TextView titleView = view.findViewById(R.id.title);
        TextView confirmView = view.findViewById(R.id.confirm);
        TextView cancelView = view.findViewById(R.id.cancel);

        titleView.setText("请选择房屋");

        confirmView.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirms the selection before dismissing, so the choice is committed
                        // while the picker is still open. Cancel only dismisses, so nothing is
                        // selected.
                        owner.housePicker.confirmSelection();
                        owner.housePicker.dismiss();
                    }
                }
        );

        cancelView.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        owner.housePicker.dismiss();
                    }
                }
        );
    }
}
