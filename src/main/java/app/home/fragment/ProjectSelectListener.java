/*
 * Handles the project chosen in a ProjectPickerDialog tied to a ProjectSelectCallback. It switches
 * on the callback's itemId and starts the matching page with the project's eCode, adding the
 * project name for the facilities page, using the context of the callback's host. The four cases
 * match those in HomeFragment.showEntryAction, and any other itemId does nothing.
 */
package app.home.fragment;

import app.house.dialog.ProjectPickerDialog;

import com.valtatra.wz.R;
import com.valtatra.wz.business.house.activity.HouseSheBeiSheShiActivity;
import com.valtatra.wz.business.house.activity.HouseWuyeActivity;
import com.valtatra.wz.business.house.activity.YezhuUnionActivity;
import com.valtatra.wz.business.house.model.EmpjProjectInfoApp;
import com.valtatra.wz.business.suggestion.activity.SuggestionActivity;

public class ProjectSelectListener implements ProjectPickerDialog.OnProjectSelectedListener {
    /**
     * Supplies both the entry id to switch on and the host whose context starts the activity.
     */
    public final ProjectSelectCallback dialog;

    public ProjectSelectListener(ProjectSelectCallback dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSelected(EmpjProjectInfoApp project) {
        switch (dialog.itemId) {
            case R.id.home_title_right_icon:    HouseSheBeiSheShiActivity.start(dialog.host.getContext(), project.geteCode(),project.getTheName()); break;
            case R.id.voteInvestigationButton:         HouseWuyeActivity.start(dialog.host.getContext(), project.geteCode()); break;
            case R.id.ChainServiceButton:       YezhuUnionActivity.start(dialog.host.getContext(), project.geteCode()); break;
            case R.id.Suggestion: SuggestionActivity.start(dialog.host.getContext(), project.geteCode()); break;
        }
    }
}
