package app.message.listener;

import com.valtatra.wz.business.message.activity.MessageActivity;

import app.widget.swipemenu.SwipeMenuCreator;

/**
 * Holds the MessageActivity it was created for, as a SwipeMenuCreator.
 */
public class MessageActivityHolder implements SwipeMenuCreator {

    public final MessageActivity activity;

    public MessageActivityHolder(MessageActivity activity) {
        this.activity = activity;
    }
}
