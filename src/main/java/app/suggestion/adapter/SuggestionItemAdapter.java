/*
 * Fills each row of a suggestion list with the item name, the project name, a date range, a
 * picture and a state icon. The date range is built by reformatting the start and end dates from a
 * slash-separated timestamp into a dotted day-only form.
 */
package app.suggestion.adapter;

import android.content.Context;

import app.adapter.BaseListAdapter;
import app.adapter.holder.AdapterViewHolder;
import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.suggestion.model.SuggestionItem;

import java.util.List;

public class SuggestionItemAdapter extends BaseListAdapter {
	public SuggestionItemAdapter(Context context,
								 List<SuggestionItem> list) {
		super(context, list, R.layout.item_suggestion_list);
	}

	@Override
	public void convert(AdapterViewHolder holder, Object o, int position) {
		SuggestionItem item = (SuggestionItem) o;

		holder.setText(R.id.adapter_suggestion_list_title, item.getItemName());
		holder.setText(R.id.adapter_suggestion_list_project, item.getProjectName());
		// Both ends use the same input and output patterns. The text reads as start, a dash, then
		// end, each shown as year.month.day with the time part dropped.
		holder.setText(R.id.adapter_suggestion_list_time,
				AppUtils.formatDate(
						item.getStartDate(),
						"yyyy/MM/dd HH:mm:ss",
						"yyyy.MM.dd"
				) + " - " + AppUtils.formatDate(
						item.getEndDate(),
						"yyyy/MM/dd HH:mm:ss",
						"yyyy.MM.dd"
				));

		holder.setImage(
				R.id.adapter_suggestion_list_pic,
				item.getPictureUrl(), 0,
				true,
				R.mipmap.image_placeholder
		);

		// Only states 0 and 1 get an icon, reusing the state_4 and state_2 images respectively.
		// Any other value passes 0 instead of a drawable id.
		int dtlState = item.getDtlState();
		holder.setImageResource(R.id.activity_suggestion_state_voice,
				dtlState == 0 ? R.mipmap.suggestion_state_4 : dtlState == 1 ? R.mipmap.suggestion_state_2 : 0);
	}
}
