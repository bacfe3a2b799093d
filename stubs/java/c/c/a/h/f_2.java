// Stand-in for Android-PickerView's OnTimeSelectChangeListener (obfuscated c.c.a.h.f_2 in this
// app), which no registry serves: told the date each time the wheels move.
package c.c.a.h;

import java.util.Date;

public interface f_2 {
    void a(Date date);
}
