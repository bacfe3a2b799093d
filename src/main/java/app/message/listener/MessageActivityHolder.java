package app.message.listener;

import com.valtatra.wz.business.message.activity.MessageActivity;

import app.widget.swipemenu.SwipeMenu;
import app.widget.swipemenu.SwipeMenuCreator;
import app.widget.swipemenu.SwipeMenuItem;

/**
 * Holds the MessageActivity it was created for, as a SwipeMenuCreator.
 */
public class MessageActivityHolder implements SwipeMenuCreator {

    public final MessageActivity activity;

    public MessageActivityHolder(MessageActivity activity) {
        this.activity = activity;
    }

    /**
     * Each row gets one entry; MessageSwipeMenuListener deletes the row whatever entry is chosen.
     */
    @Override
    public void create(SwipeMenu menu) {
        menu.addMenuItem(new SwipeMenuItem("删除"));
    }
}
