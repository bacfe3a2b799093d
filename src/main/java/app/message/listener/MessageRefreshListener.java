/*
 * Connects the refresh layout's two gestures to MessageActivity's paging. Pull-to-refresh sets
 * pageNumber back to 1 and load-more advances it by one, for example from 3 to 4. In both cases
 * loadMessages is called after pageNumber has been updated.
 */
package app.message.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.valtatra.wz.business.message.activity.MessageActivity;

public class MessageRefreshListener implements OnRefreshLoadMoreListener {

    public final MessageActivity activity;

    public MessageRefreshListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        activity.pageNumber = 1;
        activity.loadMessages();
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        activity.pageNumber += 1;
        activity.loadMessages();
    }

}
