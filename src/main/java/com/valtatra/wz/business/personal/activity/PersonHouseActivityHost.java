package com.valtatra.wz.business.personal.activity;

import app.base.callback.ResponseCallback;

/**
 * Request callback of PersonHouseActivity.loadData; the task it posts reaches the screen through
 * activity.
 */
public abstract class PersonHouseActivityHost extends ResponseCallback {
    public final PersonHouseActivity activity;

    public PersonHouseActivityHost(PersonHouseActivity activity) {
        this.activity = activity;
    }
}
