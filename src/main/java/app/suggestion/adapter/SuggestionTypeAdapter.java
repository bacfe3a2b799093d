/*
 * Renders sub-type choices whose state decides whether they can be selected. States 0 and 1 show a
 * checkbox and highlight when the type is in the inherited selected collection, while states 2 to
 * 7 show a fixed tip and always draw as unchecked. toggleItem keeps at most one selected entry: it
 * replaces any earlier choice, clears the choice when the same type is tapped again, and then
 * redraws the whole list. Each row also loads an animated chat icon with Glide and registers child
 * click listeners for the checkbox and the sub-type link.
 */
package app.suggestion.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.adapter.SelectableListAdapter;
import app.adapter.holder.AdapterViewHolder;

import com.bumptech.glide.Glide;
import com.valtatra.wz.R;
import com.valtatra.wz.business.suggestion.model.SuggestionType;

import java.util.List;

public class SuggestionTypeAdapter extends SelectableListAdapter {
	public SuggestionTypeAdapter(Context context,
								 List<SuggestionType> list) {
		super(context, list, R.layout.item_suggestion_type);
	}

	@Override
	public void convert(AdapterViewHolder holder, Object o, int position) {
		SuggestionType type = (SuggestionType) o;

		holder.setText(R.id.adapter_suggestion_list_title, type.getItemName());
		holder.addOnClickListener(R.id.activity_suggestion_type_check_item_check);
		holder.addOnClickListener(R.id.activity_suggestion_sub_type_item_check);

		// The adapter's context field is checked for null before being handed to Glide.
		// Integer.valueOf makes Glide treat the argument as a resource id and load it as a gif.
		Context context = this.context;
		ImageView chatView = holder.getView(R.id.activity_suggestion_sub_type_item_chat);
		if (context != null) {
			Glide.with(context).asGif().load(Integer.valueOf(R.mipmap.suggestion_chat)).into(chatView);
		}

		// Every branch sets the tips layout visibility, the check image and the container
		// background, so a recycled row does not keep the look of a row in another state.
		switch (type.getState()) {
			// State 0 is selectable and shows no tip. The row is highlighted only when selected
			// contains this type, which depends on SuggestionType equality.
			case 0:
				holder.setVisibility(R.id.activity_suggestion_sub_type_item_tips_layout, View.GONE);

				if (selected.contains(type)) {
					holder.setImageResource(R.id.activity_suggestion_type_check_item_check,
							R.mipmap.type_check_selected);

					holder.setBackgroundResource(R.id.activity_suggestion_type_check_item_container,
							R.color.type_selected_bg);
				} else {
					holder.setImageResource(R.id.activity_suggestion_type_check_item_check,
							R.mipmap.type_check_normal);

					holder.setBackgroundResource(R.id.activity_suggestion_type_check_item_container,
							android.R.color.white);
				}
				break;
			// State 1 is selectable like state 0, but also shows a tip saying another owner has
			// already started this item. It also shows the check link and chat icon, and
			// SubTypeViewClickListener uses that link to open the existing suggestion.
			case 1:
				holder.setVisibility(R.id.activity_suggestion_sub_type_item_tips_layout, View.VISIBLE);
				holder.setVisibility(R.id.activity_suggestion_sub_type_item_check, View.VISIBLE);
				holder.setVisibility(R.id.activity_suggestion_sub_type_item_chat, View.VISIBLE);
				holder.setText(R.id.activity_suggestion_sub_type_item_tips, "已经有业主发起了该倡议项，您可以");
				holder.addOnClickListener(R.id.activity_suggestion_sub_type_item_check);

				if (selected.contains(type)) {
					holder.setImageResource(R.id.activity_suggestion_type_check_item_check,
							R.mipmap.type_check_selected);

					holder.setBackgroundResource(R.id.activity_suggestion_type_check_item_container,
							R.color.type_selected_bg);
				} else {
					holder.setImageResource(R.id.activity_suggestion_type_check_item_check,
							R.mipmap.type_check_normal);

					holder.setBackgroundResource(R.id.activity_suggestion_type_check_item_container,
							android.R.color.white);
				}

				break;
			// States 2 to 7 cannot be picked. They hide the check link and chat icon, show a
			// state-specific tip, and draw unchecked on white even if the type sits in selected.
			// State 2's tip says the item was resolved within half a year and cannot be started
			// again.
			case 2:
				holder.setVisibility(R.id.activity_suggestion_sub_type_item_tips_layout, View.VISIBLE);
				holder.setText(R.id.activity_suggestion_sub_type_item_tips, "该议项半年内有过决议，不可再次发起");
				holder.setVisibility(R.id.activity_suggestion_sub_type_item_check, View.GONE);
				holder.setVisibility(R.id.activity_suggestion_sub_type_item_chat, View.GONE);
				holder.setImageResource(R.id.activity_suggestion_type_check_item_check,
						R.mipmap.type_check_normal);

				holder.setBackgroundResource(R.id.activity_suggestion_type_check_item_container,
						android.R.color.white);
				break;
			// State 3's tip says you have already responded to this item.
			case 3:
				holder.setVisibility(R.id.activity_suggestion_sub_type_item_tips_layout, View.VISIBLE);
				holder.setText(R.id.activity_suggestion_sub_type_item_tips, "您已经响应过该倡议项");
				holder.setVisibility(R.id.activity_suggestion_sub_type_item_check, View.GONE);
				holder.setVisibility(R.id.activity_suggestion_sub_type_item_chat, View.GONE);
				holder.setImageResource(R.id.activity_suggestion_type_check_item_check,
						R.mipmap.type_check_normal);

				holder.setBackgroundResource(R.id.activity_suggestion_type_check_item_container,
						android.R.color.white);
				break;
			// State 4's tip says you have already started this item.
			case 4:
				holder.setVisibility(R.id.activity_suggestion_sub_type_item_tips_layout, View.VISIBLE);
				holder.setText(R.id.activity_suggestion_sub_type_item_tips, "您已经发起过该倡议项");
				holder.setVisibility(R.id.activity_suggestion_sub_type_item_check, View.GONE);
				holder.setVisibility(R.id.activity_suggestion_sub_type_item_chat, View.GONE);
				holder.setImageResource(R.id.activity_suggestion_type_check_item_check,
						R.mipmap.type_check_normal);

				holder.setBackgroundResource(R.id.activity_suggestion_type_check_item_container,
						android.R.color.white);

				break;
			// State 5's tip says the resolution is being prepared.
			case 5:
				holder.setVisibility(R.id.activity_suggestion_sub_type_item_tips_layout, View.VISIBLE);
				holder.setText(R.id.activity_suggestion_sub_type_item_tips, "决议准备中");
				holder.setVisibility(R.id.activity_suggestion_sub_type_item_check, View.GONE);
				holder.setVisibility(R.id.activity_suggestion_sub_type_item_chat, View.GONE);
				holder.setImageResource(R.id.activity_suggestion_type_check_item_check,
						R.mipmap.type_check_normal);

				holder.setBackgroundResource(R.id.activity_suggestion_type_check_item_container,
						android.R.color.white);

				break;
			// State 6's tip says the proposal is under review.
			case 6:
				holder.setVisibility(R.id.activity_suggestion_sub_type_item_tips_layout, View.VISIBLE);
				holder.setText(R.id.activity_suggestion_sub_type_item_tips, "倡议审核中");
				holder.setVisibility(R.id.activity_suggestion_sub_type_item_check, View.GONE);
				holder.setVisibility(R.id.activity_suggestion_sub_type_item_chat, View.GONE);
				holder.setImageResource(R.id.activity_suggestion_type_check_item_check,
						R.mipmap.type_check_normal);

				holder.setBackgroundResource(R.id.activity_suggestion_type_check_item_container,
						android.R.color.white);

				break;
			// State 7's tip says the proposal is waiting to be submitted.
			case 7:
				holder.setVisibility(R.id.activity_suggestion_sub_type_item_tips_layout, View.VISIBLE);
				holder.setText(R.id.activity_suggestion_sub_type_item_tips, "倡议待提交");
				holder.setVisibility(R.id.activity_suggestion_sub_type_item_check, View.GONE);
				holder.setVisibility(R.id.activity_suggestion_sub_type_item_chat, View.GONE);
				holder.setImageResource(R.id.activity_suggestion_type_check_item_check,
						R.mipmap.type_check_normal);

				holder.setBackgroundResource(R.id.activity_suggestion_type_check_item_container,
						android.R.color.white);

				break;
			// Unknown states hide the tip and draw unchecked, without the selected highlight that
			// states 0 and 1 get.
			default:
				holder.setVisibility(R.id.activity_suggestion_sub_type_item_tips_layout, View.GONE);
				holder.setImageResource(R.id.activity_suggestion_type_check_item_check,
						R.mipmap.type_check_normal);

				holder.setBackgroundResource(R.id.activity_suggestion_type_check_item_container,
						android.R.color.white);
				break;
		}
	}

	/**
	 * Single-choice toggle: tapping an unselected type makes it the only selection, and tapping
	 * the selected type clears it, so selected holds zero or one entry after each call. Nothing
	 * changes when selectable is false. The state is not checked here; SubTypeItemClickListener
	 * forwards only states 0 and 1.
	 */
	@Override
	public void toggleItem(Object item) {
		SuggestionType type = (SuggestionType) item;

		if (selectable) {
			if (!selected.contains(type)) {
				selected.clear();
				selected.add(type);
			} else {
				selected.clear();
			}

			// Redraws every row, because the previously selected row also needs its highlight
			// removed.
			notifyDataSetChanged();
		}
	}

	/**
	 * Returns 0 to the SelectableListAdapter base, whereas SuggestionTypeCheckAdapter returns 1.
	 * Single selection in this adapter comes from its own toggleItem.
	 */
	@Override
	public int getSelectionMode() {
		return 0;
	}
}
