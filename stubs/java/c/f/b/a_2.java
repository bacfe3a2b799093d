// Stand-in for the picker wheel's IPickerViewData (obfuscated c.f.b.a_2 in this app), which no
// registry serves: an item that gives the text the picker shows for it.
package c.f.b;

public interface a_2 {
    String getPickerViewText();
}
