package app.message.listener;

import c.l.a.b.b.h_2;
import c.l.a.b.g.d_2;

import com.valtatra.wz.business.message.activity.MessageActivity;

public class MessageRefreshListener implements d_2 {

    public final MessageActivity activity;

    public MessageRefreshListener(MessageActivity activity) {
        this.activity = activity;
    }

    /**
     * a restarts from page 1 and b moves to the next page. pageNumber is always changed before
     * loadMessages is called.
     */
    @Override
    public void a(h_2 layout) {
        activity.pageNumber = 1;
        activity.loadMessages();
    }

    @Override
    public void b(h_2 layout) {
        activity.pageNumber += 1;
        activity.loadMessages();
    }

}
