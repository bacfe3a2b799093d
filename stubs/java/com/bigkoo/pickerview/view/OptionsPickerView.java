// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view), which no
// registry serves: up to three linked wheels (column 2 lists options2.get(i1), column 3
// options3.get(i1).get(i2)); the confirmed indexes go to the options' OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

/**
 * setPicker fills the wheels from index 0, and moving wheel 1 or wheel 2 refills the columns to
 * its right, so linked lists stay in step; confirm passes the three wheel values.
 */
public class OptionsPickerView<T> extends BasePickerView {
    public List<T> options1;
    public List<?> options2;
    public List<?> options3;
    /**
     * These are platform NumberPicker wheels, unlike the library, which uses its own WheelView.
     */
    public final NumberPicker wheel1;
    public final NumberPicker wheel2;
    public final NumberPicker wheel3;

    public OptionsPickerView(com.bigkoo.pickerview.configure.PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        NumberPicker.OnValueChangeListener relink = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == wheel1) {
                    fill(wheel2, at(options2, wheel1.getValue()));
                }
                fill(wheel3, at(at(options3, wheel1.getValue()), wheel2.getValue()));
            }
        };
        wheel1.setOnValueChangedListener(relink);
        wheel2.setOnValueChangedListener(relink);
    }

    /** Sets the option lists; the second and third may be null for fewer columns. */
    public void setPicker(List<T> options1, List<?> options2, List<?> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        fill(wheel1, options1);
        fill(wheel2, at(options2, 0));
        fill(wheel3, at(at(options3, 0), 0));
    }

    /** The list at index in a list of lists, or null. */
    public static List<?> at(List<?> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size() || !(lists.get(index) instanceof List)) {
            return null;
        }
        return (List<?>) lists.get(index);
    }

    public static String text(Object item) {
        if (item instanceof com.contrarywind.interfaces.IPickerViewData) {
            String text = ((com.contrarywind.interfaces.IPickerViewData) item).getPickerViewText();
            return text == null ? "" : text;
        }
        return String.valueOf(item);
    }

    public static void fill(NumberPicker wheel, List<?> items) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        if (items == null || items.isEmpty()) {
            wheel.setMaxValue(0);
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] values = new String[items.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = text(items.get(i));
        }
        wheel.setValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setWrapSelectorWheel(false);
        wheel.setVisibility(View.VISIBLE);
    }

    /** Sends the selected indexes to the listener (a hidden column gives 0). */
    public void confirmSelection() {
        if (options.optionsSelectListener != null && options1 != null && !options1.isEmpty()) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), clickView);
        }
    }

    @Override
    public void returnData() {
        confirmSelection();
    }
}
