/*
 * Handles taps on the person list in two modes. Outside edit mode, a tap on an entry whose state
 * is "2" builds a confirmation message with the person's name and a role label, colours the name,
 * and opens the activity's confirm dialog with the entry's table id. Entries in other states do
 * nothing. In edit mode, a tap toggles the entry only if the adapter is selectable.
 */
package app.personal.listener;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;

import com.valtatra.wz.business.personal.activity.PersonZkAndFaimalyActivity;
import com.valtatra.wz.business.personal.model.result.PersonZkAndFaimalyData;

import app.util.StringUtils;

/**
 * 列表项点击监听器
 */
public class PersonZkItemClickListener implements AdapterView.OnItemClickListener {
    public final PersonZkAndFaimalyActivity activity;

    public PersonZkItemClickListener(PersonZkAndFaimalyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!activity.editMode) {
            if ("2".equals(((PersonZkAndFaimalyData.SmPersonRegisterListBean) activity.adapter.getItem(position)).getState())) {
                String name = ((PersonZkAndFaimalyData.SmPersonRegisterListBean) activity.adapter.getItem(position)).getName();
                // type 1 picks the tenant label and any other type picks the family-member label.
                // The label is stored on the activity, not kept local.
                if (activity.type == 1) {
                    activity.roleLabel = "租客";
                } else {
                    activity.roleLabel = "家庭成员";
                }

                String message = StringUtils.join("请核实并确认用户", name,
                        StringUtils.appendAll(StringUtils.wrap("为您的"), activity.roleLabel, "!"));

                SpannableStringBuilder spannableString = new SpannableStringBuilder(message);
                ForegroundColorSpan colorWhite = new ForegroundColorSpan(Color.parseColor("#333333"));
                ForegroundColorSpan colorBlue = new ForegroundColorSpan(Color.parseColor("#00A0E9"));
                // The offset 8 is the length of the prompt text before the name. With a
                // two-character name, the #00A0E9 span covers 8 to 10. The last span runs to
                // the end of the text.
                spannableString.setSpan(colorWhite, 0, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                // The name's length sets where the blue span ends, so a null name throws here. An
                // empty name gives a zero-length blue span starting at 8.
                spannableString.setSpan(colorBlue, 8, name.length() + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), name.length() + 8, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                activity.showConfirmDialog(spannableString, 
                        ((PersonZkAndFaimalyData.SmPersonRegisterListBean) activity.adapter.getItem(position)).getTableId());
            }
        } else if (activity.adapter.selectable) {
            activity.adapter.toggleItem(activity.adapter.getItem(position));
            // Only counts are compared. For example, 3 selected of 3 people checks the select-all
            // box, and 2 of 3 unchecks it.
            if (activity.adapter.selected.size() != activity.personList.size()) {
                activity.selectAllBox.setChecked(false);
            } else {
                activity.selectAllBox.setChecked(true);
            }
        }
    }
}
