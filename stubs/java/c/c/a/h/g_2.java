// Stand-in for Android-PickerView's OnTimeSelectListener (obfuscated c.c.a.h.g_2 in this app),
// which no registry serves: receives the confirmed date and the view the picker opened for.
package c.c.a.h;

import android.view.View;

import java.util.Date;

public interface g_2 {
    void a(Date date, View view);
}
