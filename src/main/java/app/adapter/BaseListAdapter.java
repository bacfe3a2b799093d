/*
 * Base for ListView-style adapters that bind each list item into one inflated layout. getView
 * obtains a recycled or new AdapterViewHolder and hands it, with the item, to the subclass's
 * convert. It then records the holder by position. Clicks on child views registered through the
 * holder reach listener.
 */
package app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.view.callback.ItemChildClickListener;
import app.adapter.holder.AdapterViewHolder;
import app.adapter.holder.AdapterViewHolder.AdapterHost;

import java.util.List;

/**
 * 描述：ListAdapter基类
 * 
 */
public abstract class BaseListAdapter<T> extends BaseAdapter implements AdapterHost {

	/**
	 * 数据
	 */
	public List<T> items;

	/**
	 * 上下文
	 */
	public Context context;

	public final int layoutId;

	public SparseArray<AdapterViewHolder> holders;

	public ItemChildClickListener listener;

	public int selectedPosition = -1;// 选中的
	
	public BaseListAdapter(Context context, List<T> items, int layoutId) {
		this.context = context;
		this.items = items;
		this.layoutId = layoutId;
		holders = new SparseArray<AdapterViewHolder>();
		listener = null;
	}

	public abstract void convert(AdapterViewHolder holder, T item,
			int position);

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public T getItem(int position) {
		// A missing list or an out-of-range position gives null; with 3 items, position 3 fails
		// because 3 > 2.
		if (items == null || position < 0
				|| position > items.size() - 1) {
			return null;
		}
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// With no layout id nothing is inflated and the row view is null.
		if (layoutId == 0) {
			return null;
		}
		AdapterViewHolder holder = AdapterViewHolder.obtain(context, convertView,
				parent, layoutId, position, this);
		convert(holder, getItem(position), position);
		// Overwrites any holder stored for this position, so holders keeps the latest holder bound
		// at each position.
		holders.put(position, holder);
		return holder.itemView;
	}

}
