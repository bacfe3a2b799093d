/*
 * Receives a raw RxJava Consumer value, casts it to Boolean, and dials the number held in key
 * through PersonKfryListActivity.dialPhone only when the value is true.
 */
package app.personal.listener;

import com.valtatra.wz.business.personal.activity.PersonKfryListActivity;

import io.reactivex.functions.Consumer;

/**
 * 结果为真时拨打电话
 */
public class PersonKfryListRefreshConsumer implements Consumer {
    public final PersonKfryListActivity activity;
    public final String key;

    public PersonKfryListRefreshConsumer(PersonKfryListActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void accept(Object result) throws Exception {
        // The value must be a non-null Boolean. A null fails on unboxing and another type fails
        // the cast.
        if ((Boolean) result) {
            PersonKfryListActivity.dialPhone(activity, key);
        }
    }
}
