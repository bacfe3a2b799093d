/*
 * Handles taps on rows of MessageActivity's message list, with behavior that depends on whether
 * the adapter is in selection mode. In selection mode, a tap toggles only messages whose isReader
 * is 1 and then syncs the select-all checkbox. Otherwise, a tap opens MessageDetailActivity for
 * that message's tableId and marks the row read locally.
 */
package app.message.listener;

import android.view.View;
import android.widget.AdapterView;

import com.valtatra.wz.business.message.activity.MessageActivity;
import com.valtatra.wz.business.message.activity.MessageDetailActivity;
import com.valtatra.wz.business.message.model.Message;

public class MessageItemClickListener implements AdapterView.OnItemClickListener {

    public final MessageActivity activity;

    public MessageItemClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.adapter.selectable) {
            int isReader = ((Message) activity.adapter.getItem(position)).getIsReader();
            // Only messages with isReader equal to 1 can be selected. In selection mode, a tap on
            // any other message does nothing.
            if (((Message) activity.adapter.getItem(position)).getIsReader() == 1) {
                activity.adapter.toggleItem(activity.adapter.getItem(position));
                // "Select all" stays checked only while every selectable message is selected
                int count = 0;
                // Worked example: if 5 messages in activity.messages have isReader 1, the box is
                // checked only when adapter.selected holds exactly 5 items. With 4 it is
                // unchecked.
                for (int i = 0; i < activity.messages.size(); i++) {
                    if (activity.messages.get(i).getIsReader() == 1) {
                        count++;
                    }
                }
                if (activity.adapter.selected.size() != count) {
                    activity.selectAllCheckBox.setChecked(false);
                } else {
                    activity.selectAllCheckBox.setChecked(true);
                }
            }
        } else {
            // The detail screen is opened by tableId. The row is then flagged as read in the
            // adapter's item and redrawn through notifyDataSetChanged. This change is local to the
            // list item.
            MessageDetailActivity.start(activity.getActivityContext(), ((Message) activity.adapter.getItem(position)).getTableId());
            ((Message) activity.adapter.getItem(position)).setIsReader(1);
            activity.adapter.notifyDataSetChanged();
        }
    }

}
