/*
 * Acts as an RxJava Consumer for a permission result: a true Boolean dials the stored number
 * through PersonKfzxActivity.dialPhone.
 */
package app.personal.listener;

import com.valtatra.wz.business.personal.activity.PersonKfzxActivity;
import io.reactivex.functions.Consumer;

/**
 * Dials the number once the permission result is granted.
 */
public class PersonKfzxPermissionCallback implements Consumer {
    public final PersonKfzxActivity activity;
    public final String phoneNumber;

    public PersonKfzxPermissionCallback(PersonKfzxActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void accept(Object granted) throws Exception {
        // The cast assumes a Boolean result. Any non-Boolean value throws ClassCastException, and
        // false dials nothing.
        if (((Boolean) granted).booleanValue()) {
            PersonKfzxActivity.dialPhone(activity, phoneNumber);
        }
    }
}
