/*
 * Spinner adapter over a fixed String array that draws the closed spinner and its drop-down rows
 * as black 14sp text, using the platform's simple_spinner_item and simple_spinner_dropdown_item
 * layouts. The same array goes to ArrayAdapter, so the item count and positions match what the
 * views read.
 */
package app.house.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class StringSpinnerAdapter extends ArrayAdapter<String> {
    public Context context;
    public String[] items;

    public StringSpinnerAdapter(Context context, String[] items) {
        super(context, android.R.layout.simple_spinner_item, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled view is reused as it is, and only a null convertView is inflated;
        // attachToRoot is false because the parent attaches the row.
        if (view == null)
            view = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        TextView textView = view.findViewById(android.R.id.text1);
        textView.setText(items[position]);
        textView.setTextSize(14);
        textView.setTextColor(Color.BLACK);
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // This follows the same reuse rule as the drop-down, but uses the closed-spinner layout.
        if (view == null)
            view = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, parent, false);
        TextView textView = view.findViewById(android.R.id.text1);
        textView.setText(items[position]);
        textView.setTextSize(14);
        textView.setTextColor(Color.BLACK);
        return view;
    }
}
