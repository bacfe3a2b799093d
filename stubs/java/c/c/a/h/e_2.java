// Stand-in for Android-PickerView's OnOptionsSelectListener (obfuscated c.c.a.h.e_2 in this app),
// which no registry serves: receives the confirmed option indexes and the view the picker opened
// for.
package c.c.a.h;

import android.view.View;

public interface e_2 {
    void a(int options1, int options2, int options3, View view);
}
