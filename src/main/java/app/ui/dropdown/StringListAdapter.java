/*
 * Supplies the dropdown ListView with string rows. Row views are reused through a holder kept in
 * each view's tag. The row at selectedPosition is colored with the title bar color and every other
 * row with the normal text color.
 */
package app.ui.dropdown;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import com.valtatra.wz.R;

public class StringListAdapter extends BaseAdapter {
    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    //---选择列表项的位置
    public int selectedPosition = 0;

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
		// Notifying makes visible rows rebind, which moves the highlight.
		notifyDataSetChanged();
	}

    /**
     * Applied only when a row is first inflated; recycled rows keep the gravity they were created
     * with.
     */
    public int gravity;
	public Context context;
    public List<String> items;
    public LayoutInflater inflater;

    public StringListAdapter(Context context, List<String> itemList, int gravity) {

        this.context = context;
        this.items = itemList;
        this.gravity = gravity;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // items must be non-null, or the list cannot count its rows.
        return items.size();
    }

    @Override
    public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ItemViewHolder holder;
		// A new row is inflated only when no recycled view is offered; otherwise its holder comes
		// back from the tag.
		if (convertView == null) {
			holder = new ItemViewHolder();
            convertView = inflater.inflate(R.layout.item_dropdown, null);
			holder.label = convertView.findViewById(R.id.dropdownLabel);
			holder.label.setGravity(gravity);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
        String st = items.get(position);
		holder.label.setText(st); //显示列表项的内容
        // Color is set on every bind, so a recycled row loses an old highlight.
        if (selectedPosition == position) { //判断哪个列表项被选中
            holder.label.setTextColor(context.getResources().getColor(R.color.title_bar_color));
		} else {
            holder.label.setTextColor(context.getResources().getColor(R.color.dropdown_text_normal));
		}
		return convertView;
	}

	public class ItemViewHolder {
		public TextView label;
	}

}
