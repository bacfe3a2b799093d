/*
 * Shows a list of strings as single-label rows and colors the row equal to selected in APP_BLUE
 * and all other rows in APP_DARK. FeiYePopupClickListener updates selected and calls
 * notifyDataSetChanged, so the highlight follows the current choice.
 */
package app.renzheng.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valtatra.wz.R;

import java.util.List;

public class StringAdapter extends BaseAdapter {

    public List<String> items;
    public String selected;
    public Context context;

    /**
     * The context must be an Activity, because getView casts it to reach the layout inflater. A
     * null selected highlights no row.
     */
    public StringAdapter(Context context, List<String> items, String selected) {
        this.items = items;
        this.context = context;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        StringViewHolder holder;

        if (view == null) {
            holder = new StringViewHolder();
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            view = inflater.inflate(R.layout.activity_renzheng_toplist_item, null);
            holder.label = view.findViewById(R.id.toplistText);
            view.setTag(holder);
        } else {
            holder = (StringViewHolder) view.getTag();
        }

        holder.label.setText(items.get(i).toString());
        // Both colors are set every time, since a recycled row may still carry the highlight of
        // the row it showed before.
        if (items.get(i).toString().equals(selected)) {
            holder.label.setTextColor(context.getResources().getColor(R.color.APP_BLUE));
        } else {
            holder.label.setTextColor(context.getResources().getColor(R.color.APP_DARK));
        }
        return view;
    }

    public class StringViewHolder {
        public TextView label;
    }
}
