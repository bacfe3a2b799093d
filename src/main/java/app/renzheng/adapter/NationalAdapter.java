/*
 * Feeds a list of National entries to an AdapterView as rows grouped by the first-letter index
 * that formatPinyin returns, and shows a letter header on the first row of each group. A side
 * index can jump to the first row of a letter through getPositionForSection. getView and
 * getPositionForSection both read the nationals list, so after that list is replaced,
 * notifyDataSetChanged must run before the view asks for rows again.
 */
package app.renzheng.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.renzheng.model.National;

import java.util.List;

public class NationalAdapter extends BaseAdapter implements SectionIndexer {

    public List<National> nationals;
    public Context context;

    /**
     * The context must be an Activity, because getView casts it to get the layout inflater.
     */
    public NationalAdapter(Context context, List<National> nationals) {
        this.nationals = nationals;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view asks for no rows.
        return nationals == null ? 0 : nationals.size();
    }

    @Override
    public Object getItem(int i) {
        return nationals.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < nationals.size(); i++) {
            String l = AppUtils.formatPinyin(((National) getItem(i)).getPinyin_index());
            if (l != null && !"".equals(l)) {
                char firstChar = l.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        NationalViewHolder holder;

        if (view == null) {
            holder = new NationalViewHolder();
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            view = inflater.inflate(R.layout.activity_renzheng_national_item, null);
            holder.divider = view.findViewById(R.id.divider);
            holder.letter = view.findViewById(R.id.letter);
            holder.value = view.findViewById(R.id.label);

            view.setTag(holder);
        } else {
            holder = (NationalViewHolder) view.getTag();
        }

        // Each row's header is compared with the row before it. For indexes A, A, B, row 0 shows
        // header A, row 1 hides its header, and row 2 shows B. Every branch sets the divider
        // visibility, because a recycled row keeps the state of the row it showed before.
        if (nationals.size() > 0) {
            String pinyin = AppUtils.formatPinyin(nationals.get(i).getPinyin_index());
            if (i >= 1) {
                String prePinyin = AppUtils.formatPinyin(((National) getItem(i - 1)).getPinyin_index());
                if (pinyin.equals(prePinyin)) {
                    holder.divider.setVisibility(View.GONE);
                    holder.value.setText(nationals.get(i).getValue());
                }else {
                    holder.divider.setVisibility(View.VISIBLE);
                    holder.letter.setText(pinyin);
                    holder.value.setText(nationals.get(i).getValue());
                }
            } else {
                holder.divider.setVisibility(View.VISIBLE);
                holder.letter.setText(pinyin);
                holder.value.setText(nationals.get(i).getValue());
            }
        }

        return view;
    }

    public class NationalViewHolder {
        public LinearLayout divider;
        public TextView letter;
        public TextView value;
    }
}
