// Stand-in for Android-PickerView's CustomListener (obfuscated c.c.a.h.a_2 in this app), which no
// registry serves: binds the caller's own picker header layout.
package c.c.a.h;

import android.view.View;

public interface a_2 {
    void a(View view);
}
