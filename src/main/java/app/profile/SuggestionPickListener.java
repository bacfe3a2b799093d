/*
 * Connects the project picker to the suggestion screen: when the picker reports a chosen project,
 * it opens SuggestionActivity for that project's eCode, using the context of the PersonalFragment
 * it holds.
 */
package app.profile;

import app.house.dialog.ProjectPickerDialog;

import com.valtatra.wz.business.house.model.EmpjProjectInfoApp;
import com.valtatra.wz.business.suggestion.activity.SuggestionActivity;

final class SuggestionPickListener implements ProjectPickerDialog.OnProjectSelectedListener {
    private final PersonalFragment fragment;

    SuggestionPickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(EmpjProjectInfoApp selectedProject) {
        SuggestionActivity.start(fragment.getContext(),
                selectedProject.geteCode());
    }
}
