/*
 * Click handler that opens PersonZanWeiKaiFangActivity from the SheBeiAdapter's context. It holds
 * no device, so every row opens the same screen.
 */
package app.house.adapter;

import android.view.View;

import com.valtatra.wz.business.personal.activity.PersonZanWeiKaiFangActivity;

public class ZanWeiKaiFangClickListener implements View.OnClickListener {
    public final SheBeiAdapter adapter;

    public ZanWeiKaiFangClickListener(SheBeiAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The argument 10 is fixed and does not come from any row.
        PersonZanWeiKaiFangActivity.start(adapter.context, 10);

    }

}
