/*
 * Fills each suggestion list row like the plain list adapter, but maps each state from 0 to 7 to
 * its own icon. The time text is first set to the end date alone and then replaced by a
 * start-to-end range when a start date is present. The order of those two writes decides what the
 * row shows.
 */
package app.suggestion.adapter;

import android.content.Context;
import android.widget.TextView;

import app.adapter.BaseListAdapter;
import app.adapter.holder.AdapterViewHolder;
import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.suggestion.model.SuggestionItem;

import java.util.List;

public class SuggestionItemStateAdapter extends BaseListAdapter {

    public SuggestionItemStateAdapter(Context context, List<SuggestionItem> list) {
        super(context, list, R.layout.item_suggestion_list);
    }

    @Override
    public void convert(AdapterViewHolder holder, Object o, int position) {
        SuggestionItem item = (SuggestionItem) o;

        holder.setText(R.id.adapter_suggestion_list_title, item.getItemName());
        holder.setText(R.id.adapter_suggestion_list_project, item.getProjectName());
        // Sets the end date alone as the fallback text. It is overwritten further down when the
        // item also has a non-empty start date.
        holder.setText(R.id.adapter_suggestion_list_time, AppUtils.formatDate(item.getEndDate(), "yyyy/MM/dd HH:mm:ss", "yyyy.MM.dd"));

        holder.setImage(
                R.id.adapter_suggestion_list_pic,
                item.getPictureUrl(), 0,
                true,
                R.mipmap.image_placeholder
        );
        // 状态图标
        int resId = 0;
        // States 0 through 7 each pick the suggestion_state icon with the same number. Any other
        // state leaves resId at 0.
        switch (item.getDtlState()) {
            case 0:
                resId = R.mipmap.suggestion_state_0;
                break;
            case 1:
                resId = R.mipmap.suggestion_state_1;
                break;
            case 2:
                resId = R.mipmap.suggestion_state_2;
                break;
            case 3:
                resId = R.mipmap.suggestion_state_3;
                break;
            case 4:
                resId = R.mipmap.suggestion_state_4;
                break;
            case 5:
                resId = R.mipmap.suggestion_state_5;
                break;
            case 6:
                resId = R.mipmap.suggestion_state_6;
                break;
            case 7:
                resId = R.mipmap.suggestion_state_7;
                break;
        }
        // Called on every row, including when resId stayed 0 for an unknown state.
        holder.setImageResource(R.id.activity_suggestion_state_voice, resId);

        TextView textView = holder.getView(R.id.adapter_suggestion_list_time);
        // A null or empty start date keeps the end-date-only text set earlier. Otherwise the view
        // is rewritten as start, a dash, then end, all in the dotted day format.
        if (item.getStartDate() != null && !"".equals(item.getStartDate())) {
            textView.setText(AppUtils.formatDate(
                    item.getStartDate(), "yyyy/MM/dd HH:mm:ss", "yyyy.MM.dd")
                    + " - " + AppUtils.formatDate(item.getEndDate(), "yyyy/MM/dd HH:mm:ss", "yyyy.MM.dd"));
        }
    }
}
