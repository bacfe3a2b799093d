/*
 * Binds each message to a list row, showing its subject and send date, marking unread messages
 * (isReader 0) with a red dot on a white background and read ones (isReader 1) on a light-gray
 * background. When the base class's selectable flag is on, read rows also show a choose icon whose
 * image follows the base class's selected collection. isSelectable lets the base class refuse
 * picks on unread rows, and getSelectionMode hands the base class its mode value.
 */
package app.message.adapter;

import android.content.Context;
import android.view.View;

import app.adapter.SelectableListAdapter;
import app.adapter.holder.AdapterViewHolder;
import app.selection.SelectableItemCallback;

import com.valtatra.wz.R;
import com.valtatra.wz.business.message.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Message list where, in select mode, only read messages (isReader 1) can be picked, any number
 * at a time.
 */
public class MessageListAdapter extends SelectableListAdapter<Message> implements SelectableItemCallback {


    /** 可选择的消息列表 */
    public List<Message> checkedMessages = new ArrayList<>();

    public MessageListAdapter(Context mContext, List<Message> data, boolean isSelectMode) {
        // The row layout is fixed here, and isSelectMode is passed to the base class as given.
        super(mContext, data, R.layout.item_message_list, isSelectMode);
    }

    @Override
    public void convert(AdapterViewHolder vh, Message itemData, final int pos) {
        Message message = (Message) itemData;
        vh.setText3(R.id.item_title, message.getTheTheme());
        vh.setText3(R.id.item_time, message.getSendDate());
        // A value other than 0 or 1 matches neither case, so the red dot and background keep
        // whatever the reused row view last showed.
        switch (message.getIsReader()) {
            case 0:
                vh.setVisibility3(R.id.redPointIv, View.VISIBLE);
                vh.setBackgroundResource2(R.id.item_root, R.drawable.item_bg_white);
                break;
            case 1:
                vh.setVisibility3(R.id.redPointIv, View.GONE);
                vh.setBackgroundResource2(R.id.item_root, R.drawable.item_bg_light_gray);
                break;
        }

        // 处理选择逻辑
        if(selectable){
            switch (message.getIsReader()){
                case 1:
                    // Each read message bound while selectable is recorded in checkedMessages. The
                    // contains check, which relies on Message's equals, stops a rebind of the same
                    // row from adding it twice.
                    if(!checkedMessages.contains(message)){
                        checkedMessages.add(message);
                    }
                    vh.setVisibility3(R.id.chooseIv,View.VISIBLE);
                    // A picked row gets the selected icon and any other read row gets the grey
                    // one.
                    if (selected.contains(message)) {
                        vh.setImageResource2(R.id.chooseIv,R.mipmap.icon_select_3x);
                    } else {
                        vh.setImageResource2(R.id.chooseIv,R.mipmap.icon_select_grey_3x);
                    }
                    break;
                // Unread rows get no choose icon, which matches isSelectable returning false for
                // them.
                default:
                    vh.setVisibility3(R.id.chooseIv,View.GONE);
                    break;
            }
        }else{
            // Outside select mode the icon is hidden explicitly, because a reused row view may
            // still be showing it.
            vh.setVisibility3(R.id.chooseIv,View.GONE);
        }
    }


    @Override
    public boolean isSelectable(int pos) {
        // The item is looked up by adapter position, and only isReader exactly 1 counts as
        // selectable.
        Message message = (Message) getItem(pos);
        if(message.getIsReader() == 1){
            return true;
        }
        return false;
    }

    /**
     * Mode 1 makes selection multiple-choice.
     */
    @Override
    public int getSelectionMode() {
        return 1;
    }
}
