/*
 * Deletes one entry whenever any swipe-menu item is tapped. It records the row position on the
 * adapter, then passes a one-element list holding that entry's table id, as a Long, to
 * deleteSelected. The menu and index arguments are not read, so every menu item deletes.
 */
package app.personal.listener;

import com.valtatra.wz.business.personal.activity.PersonZkAndFaimalyActivity;
import com.valtatra.wz.business.personal.model.result.PersonZkAndFaimalyData;
import com.valtatra.wz.framework.widget.swipemenulistview.SwipeMenuListView;

import java.util.Collections;

import app.widget.swipemenu.SwipeMenu;

/**
 * 列表项滑动菜单监听器
 */
public class PersonZkItemSwipeListener implements SwipeMenuListView.OnMenuItemClickListener {
    public final PersonZkAndFaimalyActivity activity;

    public PersonZkItemSwipeListener(PersonZkAndFaimalyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        activity.adapter.selectedPosition = position;
        PersonZkAndFaimalyActivity.deleteSelected(activity, Collections.singletonList(
                Long.valueOf(((PersonZkAndFaimalyData.SmPersonRegisterListBean) activity.adapter.getItem(position))
                .getTableId())));
        return false;
    }
}
