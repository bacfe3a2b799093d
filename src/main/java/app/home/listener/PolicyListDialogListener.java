/*
 * Keeps a reference to the policy list activity for a dropdown popup selection listener, and
 * declares nothing beyond its constructor.
 */
package app.home.listener;

import app.ui.dropdown.DropdownPopup.SelectionListener;

import com.valtatra.wz.business.home.activity.PolicyListActivity;

public class PolicyListDialogListener implements SelectionListener {

    public final PolicyListActivity activity;

    public PolicyListDialogListener(PolicyListActivity activity) {
        this.activity = activity;
    }
}
