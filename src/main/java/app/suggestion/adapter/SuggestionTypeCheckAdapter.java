/*
 * Renders suggestion types as a checkbox list. A row shows a checked box on the highlight colour
 * when its type is in the inherited selected collection, and an unchecked box on white otherwise.
 * Unlike SuggestionTypeAdapter, it keeps the inherited toggle logic and reports selection mode 1.
 */
package app.suggestion.adapter;

import android.content.Context;

import app.adapter.SelectableListAdapter;
import app.adapter.holder.AdapterViewHolder;

import com.valtatra.wz.R;
import com.valtatra.wz.business.suggestion.model.SuggestionType;

import java.util.List;

public class SuggestionTypeCheckAdapter extends SelectableListAdapter {
	public SuggestionTypeCheckAdapter(Context context,
									  List<SuggestionType> list) {
		super(context, list, R.layout.item_suggestion_type_check);
	}

	@Override
	public void convert(AdapterViewHolder holder, Object o, int position) {
		SuggestionType type = (SuggestionType) o;

		holder.setText(R.id.adapter_suggestion_list_title, type.getItemName());
		holder.addOnClickListener(R.id.activity_suggestion_type_check_item_check);

		// Both branches set the image and the background, so a recycled row always takes the look
		// of its current item.
		if (selected.contains(type)) {
			holder.setImageResource(R.id.activity_suggestion_type_check_item_check,
					R.mipmap.check_box_checked);

			holder.setBackgroundResource(R.id.activity_suggestion_type_check_item_container,
					R.color.type_selected_bg);
		} else {
			holder.setImageResource(R.id.activity_suggestion_type_check_item_check,
					R.mipmap.check_box_unchecked);

			holder.setBackgroundResource(R.id.activity_suggestion_type_check_item_container,
					android.R.color.white);
		}
	}

	/**
	 * Reports mode 1 to the base class, against 0 in SuggestionTypeAdapter.
	 */
	@Override
	public int getSelectionMode() {
		return 1;
	}
}
