package app.suggestion;

import app.house.dialog.ProjectPickerDialog;

import com.valtatra.wz.business.house.model.EmpjProjectInfoApp;
import com.valtatra.wz.business.suggestion.activity.SuggestionActivity;

public class AppSuggestionListener implements ProjectPickerDialog.OnProjectSelectedListener {
    public final VoteHomeFragment outer;

    public AppSuggestionListener(VoteHomeFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onSelected(EmpjProjectInfoApp empjProjectInfoApp) {
        // Opens the suggestion screen for the picked project, keyed by its eCode, using the
        // context of the home fragment that opened the picker.
        SuggestionActivity.start(outer.getContext(), empjProjectInfoApp.geteCode());
    }
}
