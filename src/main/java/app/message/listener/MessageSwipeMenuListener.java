/*
 * Deletes the message in the swiped row, whichever menu entry was tapped, because index is
 * ignored. The row's position is stored on the adapter first. The message's tableId is then passed
 * as a one-element list to MessageActivity.deleteMessages, the same method that can take several
 * ids.
 */
package app.message.listener;

import app.widget.swipemenu.SwipeMenu;

import com.valtatra.wz.business.message.activity.MessageActivity;
import com.valtatra.wz.business.message.model.Message;
import com.valtatra.wz.framework.widget.swipemenulistview.SwipeMenuListView;

import java.util.Collections;
import java.util.List;

public class MessageSwipeMenuListener implements SwipeMenuListView.OnMenuItemClickListener {

    public final MessageActivity activity;

    public MessageSwipeMenuListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        activity.adapter.selectedPosition = position;
        Message item = (Message) activity.adapter.getItem(position);
        // Collections.singletonList gives a fixed-size list holding just this id.
        List<Long> longs = Collections.singletonList(item.getTableId());
        activity.deleteMessages(longs);
        return false;
    }

}
