package app.house.listener;

import android.view.View;

import com.valtatra.wz.business.house.activity.PersonRepairCreateActivity;

import java.util.Date;

import c.c.a.h.g_2;

public class PersonRepairDateSelectListener implements g_2 {

    public final PersonRepairCreateActivity repairActivity;

    public PersonRepairDateSelectListener(PersonRepairCreateActivity activity) {
        this.repairActivity = activity;
    }

    @Override
    public void a(Date date, View view) {
        // The picked date replaces dateView's text, formatted by the activity's formatDate.
        repairActivity.timeText.setText(repairActivity.formatDate(date));
    }
}
