/*
 * Shows a searchable, paged message list with pull-to-refresh, load-more and an edit mode for
 * batch deletion. onCreate binds the views and hands the activity to separate listener classes for
 * swipe menus, item clicks, select-all and refresh. It then builds the MessageApi service and
 * loads the first page. loadMessages sends the trimmed search text and pageNumber, and its
 * callback merges the results into messages, which backs the adapter. Search, closing the search
 * bar and a successful deletion each reset pageNumber to 1 before calling loadMessages, so the
 * list is rebuilt from the start.
 */
package com.valtatra.wz.business.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.message.listener.MessageActivityHolder;
import app.message.listener.MessageItemClickListener;
import app.message.listener.MessageRefreshListener;
import app.message.listener.MessageSwipeMenuListener;
import app.message.listener.SelectAllClickListener;
import app.message.adapter.MessageListAdapter;
import app.message.api.MessageApi;
import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;

import app.util.AppUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.valtatra.wz.R;
import com.valtatra.wz.business.message.body.MessageDelRequestBody;
import com.valtatra.wz.business.message.body.MessageListRequestBody;
import com.valtatra.wz.business.message.model.Message;
import com.valtatra.wz.business.message.model.MessageListModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.framework.base.activity.title.DefaultTitle;
import com.valtatra.wz.framework.widget.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表页
 */
public class MessageActivity extends BaseTitleActivity implements View.OnClickListener {

    public SmartRefreshLayout refreshLayout;
    public EditText searchEdit;
    public ImageView searchButton;
    public LinearLayout searchBar;

    public LinearLayout emptyView;

    public SwipeMenuListView listView;
    public CheckBox selectAllCheckBox;
    public TextView deleteButton;

    public RelativeLayout editBar;

    public MessageListAdapter adapter;
    /**
     * Page to request next. A value of 1 makes the callback clear messages before adding results,
     * and after each OK response it is overwritten with the page number the server returns.
     */
    public int pageNumber = 1;

    /**
     * Backing data for the adapter, given to it in onCreate. loadMessages clears and appends to
     * it, then calls notifyDataSetChanged.
     */
    public List<Message> messages = new ArrayList<>();

    /**
     * Must be assigned before the first loadMessages call, which uses it immediately.
     */
    public MessageApi messageApi;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
        refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) findViewById(R.id.refresh_layout);
        searchEdit = findViewById(R.id.search_edit);
        searchButton = findViewById(R.id.search_button);
        searchBar = findViewById(R.id.search_bar);
        searchBar.setVisibility(View.GONE);

        listView = findViewById(R.id.list);
        selectAllCheckBox = findViewById(R.id.select_all_checkbox);
        deleteButton = findViewById(R.id.delete);
        editBar = findViewById(R.id.edit_bar);
        editBar.setVisibility(View.GONE);
        emptyView = findViewById(R.id.empty_view);
        // The footer set here is the one loadMessages later marks as having more or no more data.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivityContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivityContext()));//这个是加载更多布局
        // Selection mode is switched afterwards through adapter.selectable by the title's edit and
        // finish icons.
        adapter = new MessageListAdapter(this, messages, false);
        listView.setAdapter(adapter);
        listView.setMenuCreator(new MessageActivityHolder(this));
        searchButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        listView.setOnMenuItemClickListener(new MessageSwipeMenuListener(this));
        listView.setOnItemClickListener(new MessageItemClickListener(this));
        selectAllCheckBox.setOnClickListener(new SelectAllClickListener(this));
        refreshLayout.setOnRefreshLoadMoreListener(new MessageRefreshListener(this));

        messageApi = AppUtils.createService(MessageApi.class);
        // The first load uses the current search text and page 1, with no loading indicator shown.
        loadMessages();
    }

    /**
     * Queues a list request for pageNumber filtered by the trimmed search text. The reply decides
     * whether to replace or extend messages, sets the footer's no-more-data state and switches
     * between list and empty view.
     */
    public final void loadMessages() {
        messageApi.getMessageList(new MessageListRequestBody(searchEdit.getText().toString().trim(), pageNumber)).enqueue(new ResponseCallback<MessageListModel>() {
            @Override
            public void onSuccess(MessageListModel apiResult) {
                // Refresh and load-more animations are both finished on success and on error,
                // whichever one started the request.
                dismissLoadingDelayed();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (apiResult.isOk()) {
                    // Page 1 means a fresh list, so old rows are dropped before the reply is
                    // merged.
                    if (pageNumber == 1) {
                        messages.clear();
                    }
                    // With totalPage 3 and pageNumber 2, page 2 is appended and load-more stays
                    // open. With pageNumber 4, nothing is appended and the footer is marked as
                    // having no more data.
                    if (apiResult.getTotalPage() >= pageNumber) {
                        messages.addAll(apiResult.getCommonMessageList());
                        adapter.notifyDataSetChanged();
                        refreshLayout.getRefreshFooter().setNoMoreData(false);
                    } else {
                        refreshLayout.getRefreshFooter().setNoMoreData(true);
                    }
                    // Visibility follows the accumulated list. A page-1 reply with totalPage 0
                    // leaves messages cleared, and the empty view replaces the list.
                    if (messages.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }
                    // Takes the server's page number rather than computing the next page here.
                    pageNumber = apiResult.getPageNumber();
                } else {
                    // A non-OK reply leaves messages and pageNumber unchanged and only shows the
                    // server's info text.
                    AppUtils.showToast(apiResult.getInfo(), null);
                }
            }

            @Override
            public void onError(String errorMsg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                dismissLoadingDelayed();
                AppUtils.showToast(errorMsg, null);
            }
        });
    }

    /**
     * A non-Activity context, such as an application context, needs FLAG_ACTIVITY_NEW_TASK for
     * startActivity to launch an activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_message;
    }

    @Override
    public void onTitleInit(final DefaultTitle title) {
        titleBar.setTitle(R.string.message_title);
        // 15 dp converted to pixels and applied to all four sides of each title icon.
        final int ICON_PADDING = AppUtils.dpToPx(15.0F);

        ImageView editIcon = new ImageView(this);
        editIcon.setPadding(ICON_PADDING, ICON_PADDING, ICON_PADDING, ICON_PADDING);
        editIcon.setImageResource(R.mipmap.title_edit);
        editIcon.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Enters edit mode: the title's right children swap (0 and 1 hidden, 2 shown), the
                // search bar closes, the edit bar appears and the adapter becomes selectable with
                // an empty selection.
                title.setRightChildVisible(0, false);
                title.setRightChildVisible(1, false);
                title.setRightChildVisible(2, true);
                searchBar.setVisibility(View.GONE);
                editBar.setVisibility(View.VISIBLE);
                adapter.selectable = true;
                adapter.clearSelection();
                adapter.clearSelection();
                selectAllCheckBox.setChecked(false);
                // Refresh and load-more are switched off while selecting, so the list is not
                // reloaded under the selection.
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadMore(false);
            }
        });

        ImageView searchIcon = new ImageView(this);
        searchIcon.setPadding(ICON_PADDING, ICON_PADDING, ICON_PADDING, ICON_PADDING);
        searchIcon.setImageResource(R.mipmap.message_search_icon);
        searchIcon.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap opens the search bar. The second tap closes it, clears the query
                // and reloads from page 1, so the unfiltered list returns.
                if (searchBar.getVisibility() != View.VISIBLE) {
                    searchBar.setVisibility(View.VISIBLE);
                } else {
                    searchBar.setVisibility(View.GONE);
                    searchEdit.setText("");
                    pageNumber = 1;
                    loadMessages();
                }
            }
        });

        ImageView cancelEditIcon = new ImageView(this);
        cancelEditIcon.setPadding(ICON_PADDING, ICON_PADDING, ICON_PADDING, ICON_PADDING);
        cancelEditIcon.setImageResource(R.mipmap.title_finish);
        cancelEditIcon.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        cancelEditIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves edit mode by reversing the edit icon's steps and turning refresh and
                // load-more back on.
                title.setRightChildVisible(0, true);
                title.setRightChildVisible(1, true);
                title.setRightChildVisible(2, false);
                editBar.setVisibility(View.GONE);
                adapter.selectable = false;
                adapter.clearSelection();
                adapter.clearSelection();
                selectAllCheckBox.setChecked(false);
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(true);
            }
        });

        // Three icons are installed. Child 2 stays hidden until the edit icon's handler shows it.
        title.setRightView(searchIcon, editIcon, cancelEditIcon);
        title.setRightChildVisible(2, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_button://搜索
                // Only this path shows the loading indicator before loadMessages, and the callback
                // dismisses it.
                showLoading();
                pageNumber = 1;
                loadMessages();
                break;
            case R.id.delete:
                //批量删除
                List<Message> selectedMessages = adapter.selected;
                // An empty selection stops here with a prompt and sends no request.
                if (selectedMessages.size() == 0) {
                    AppUtils.showToast("请选择消息", null);
                    return;
                }
                List<Long> deleteIds = new ArrayList<>();
                for (Message msg : selectedMessages) {
                    // Each selected message contributes its table id, and the request body carries
                    // only these ids.
                    deleteIds.add(msg.getTableId());
                }
                deleteMessages(deleteIds);
                // Selection is cleared right after the request is queued, not when it completes,
                // so it is gone even if the deletion fails.
                adapter.clearSelection();
                selectAllCheckBox.setChecked(false);
        }
    }

    /**
     * Sends the given ids in one delete request while showing a loading text. On an OK reply it
     * reloads from page 1; otherwise it shows the server's info or the error message.
     */
    public final void deleteMessages(List<Long> messages) {
        showLoadingText("正在删除...");
        messageApi.deleteMessage(new MessageDelRequestBody(messages)).enqueue(new ResponseCallback<ApiResult>() {
            @Override
            public void onSuccess(ApiResult apiResult) {
                // On success the list is rebuilt from page 1 so deleted rows disappear. The
                // loading text is dismissed first, and the reload shows no indicator of its own.
                dismissLoadingDelayed();
                if (apiResult.isOk()) {
                    AppUtils.showToast("删除成功", null);
                    pageNumber = 1;
                    loadMessages();
                } else {
                    AppUtils.showToast(apiResult.getInfo(), null);
                }
            }

            @Override
            public void onError(String errorMsg) {
                dismissLoadingDelayed();
                AppUtils.showToast(errorMsg, null);
            }
        });
    }


}
