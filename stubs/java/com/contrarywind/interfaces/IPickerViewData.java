// Stand-in for the picker wheel's IPickerViewData (com.contrarywind.interfaces), which no
// registry serves: an item that gives the text the picker shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
