/*
 * View holder for BaseListAdapter rows. It inflates one row layout and stores itself in the row's
 * tag, so a recycled row gives back the same holder. It caches child views by id and offers
 * chainable setters for text, images, backgrounds and visibility. Child views registered through
 * setOnClickListener send their clicks to the owning BaseListAdapter's listener, with the holder's
 * current position and the view's id.
 */
package app.adapter.holder;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseListAdapter;
import app.view.callback.ItemChildClickListener;
import app.util.AppUtils;

public class AdapterViewHolder implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * obtain updates this each time the row is reused, so clicks report the row's current
	 * position.
	 */
	public int position;

	public View itemView;

	public final SparseArray<View> views;

	/**
	 * Declared as the empty marker type, but onClick and onItemClick cast it to BaseListAdapter.
	 */
	public AdapterHost adapter;

	public AdapterViewHolder(Context context, ViewGroup parent, int layoutId,
			int position, AdapterHost adapter) {
		this.position = position;
		this.views = new SparseArray<View>();
		// Inflated against parent for its layout params but not attached; the list attaches the
		// returned view itself.
		this.itemView = LayoutInflater.from(context).inflate(layoutId, parent,
				false);
		// obtain reads this tag back to reuse the holder for a recycled convertView.
		this.itemView.setTag(this);
		this.adapter = adapter;
	}

	/**
	 * 获取一个ViewHolder对象
	 */
	public static AdapterViewHolder obtain(Context context, View convertView,
			ViewGroup parent, int layoutId, int position, AdapterHost adapter) {
		if (convertView == null) {
			return new AdapterViewHolder(context, parent, layoutId, position,
					adapter);
		} else {
			// A convertView passed here must come from this class, since its tag is cast to
			// AdapterViewHolder.
			AdapterViewHolder holder = (AdapterViewHolder) convertView.getTag();
			holder.position = position;
			return holder;
		}
	}

	/**
	 * 根据控件的ID获取控件
	 */
	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int id) {
		// A found view is cached per id, so later calls skip findViewById.
		View view = views.get(id);
		if (view == null) {
			view = itemView.findViewById(id);
			views.put(id, view);
		}

		return (T) view;
	}

	/**
	 * 给列表条目添加响应事件
	 */
	public AdapterViewHolder setOnClickListener(int id) {
		View view = getView(id);
		// The holder itself is the listener, so onClick below handles every registered child.
		view.setOnClickListener(this);
		return this;
	}

	public AdapterViewHolder setText(int id, String text) {
		TextView view = getView(id);
		view.setText(text);
		return this;
	}

	public AdapterViewHolder setImage(int id, String imgUrl, int radius,
			boolean showRound, int resId) {
		ImageView imageView = getView(id);
		Context context = itemView.getContext();
		// radius, showRound and resId are passed to AppUtils.loadImage unchanged.
		AppUtils.loadImage(context, imgUrl, imageView, radius, showRound,
				resId);
		return this;
	}

	public AdapterViewHolder setImageResource(int id, int resId) {
		ImageView imageView = getView(id);
		imageView.setImageResource(resId);
		return this;
	}

	public AdapterViewHolder setBackgroundResource(int id, int resId) {
		View v = this.getView(id);
		v.setBackgroundResource(resId);
		return this;
	}

	public AdapterViewHolder setVisibility(int id, int visibility) {
		View v = this.getView(id);
		v.setVisibility(visibility);
		return this;
	}

	// Names the adapters use for the setters above.
	public AdapterViewHolder addOnClickListener(int id) {
		return setOnClickListener(id);
	}

	public AdapterViewHolder setText3(int id, String text) {
		return setText(id, text);
	}

	public AdapterViewHolder setVisibility3(int id, int visibility) {
		return setVisibility(id, visibility);
	}

	public AdapterViewHolder setImageResource2(int id, int resId) {
		return setImageResource(id, resId);
	}

	public AdapterViewHolder setBackgroundResource2(int id, int resId) {
		return setBackgroundResource(id, resId);
	}

	@Override
	public void onClick(View v) {
		if (adapter != null) {
			BaseListAdapter _adapter = (BaseListAdapter) adapter;
			ItemChildClickListener listener = _adapter.listener;
			if (listener != null) {
				listener.execute(position, 
						v.getId());
			}

		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (adapter != null) {
			BaseListAdapter _adapter = (BaseListAdapter) adapter;
			ItemChildClickListener listener = _adapter.listener;
			if (listener != null) {
				parent.getId();
				// Item clicks only call perform; the position and id are not passed on.
				listener.perform();
			}
		}
	}

	/**
	 * Marker interface that lets the holder keep its adapter without naming the generic type.
	 */
	public interface AdapterHost {

	}

}
