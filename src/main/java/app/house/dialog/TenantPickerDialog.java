/*
 * Builds a wheel-picker dialog over a tenant's registered houses, in the same way as
 * ProjectPickerDialog. The constructor sets dialog_room as the content of a themed Dialog and
 * binds a RoomTitleAdapter so each row shows project, building and room. The OK button goes to
 * TenantConfirmClickListener, which opens the add page itself, and the cancel button only closes
 * the dialog. Callers must show the dialog themselves.
 */
package app.house.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.valtatra.wz.R;
import com.valtatra.wz.business.personal.model.result.PersonZkHouseData;
import com.valtatra.wz.framework.widget.wheel.views.WheelView;

import app.client.core.framework.widget.wheel.adapter.BaseWheelAdapter;

import java.util.List;

public class TenantPickerDialog {
    /**
     * Holds the list passed in as projects; the wheel adapter reads its rows from it.
     */
    public List<PersonZkHouseData.SmPersonRegisterHouse> tenants;
    public WheelView wheelView;
    public TextView confirmButton;
    public TextView cancelButton;
    public OnTenantSelectedListener listener;

    public Dialog dialog;
    public BaseWheelAdapter<PersonZkHouseData.SmPersonRegisterHouse> adapter;

    public TenantPickerDialog(Context context, List<PersonZkHouseData.SmPersonRegisterHouse> projects, OnTenantSelectedListener listener) {
        this.tenants = projects;
        this.listener = listener;
        this.dialog = new Dialog(context, R.style.MyDialogTheme);
        this.dialog.setContentView(R.layout.dialog_room);
        this.wheelView       = dialog.findViewById(R.id.wv_room);
        this.confirmButton   = dialog.findViewById(R.id.tv_ok);
        this.cancelButton    = dialog.findViewById(R.id.tv_cancel);
        this.adapter         = new RoomTitleAdapter(this, context, this.tenants);
        this.wheelView.setViewAdapter(adapter);
        this.confirmButton.setOnClickListener(new TenantConfirmClickListener(this));
        this.cancelButton.setOnClickListener(new TenantCancelClickListener(this));
    }

    /**
     * Declares no methods: TenantConfirmClickListener casts the listener to
     * MyTenantsActivity.HouseSelectedListener instead of calling anything through this interface.
     */
    public interface OnTenantSelectedListener {
    }
}
