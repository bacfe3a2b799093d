package com.valtatra.wz.framework.widget.wheel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import app.client.core.framework.widget.wheel.adapter.BaseWheelAdapter;

/**
 * A scrolling wheel showing the adapter's item texts; getCurrentItem is the index under the
 * centre line.
 */
public class WheelView extends NumberPicker {

    public BaseWheelAdapter<?> viewAdapter;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewAdapter(BaseWheelAdapter<?> adapter) {
        this.viewAdapter = adapter;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // displayed values must be cleared first when the range shrinks
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(count - 1, 0));
        // an empty adapter shows one blank row
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            CharSequence text = adapter.getItemText(i);
            texts[i] = text == null ? "" : text.toString();
        }
        setDisplayedValues(texts);
        setWrapSelectorWheel(false);
        setValue(0);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }
}
