/*
 * Shows a pull-to-refresh list of suggestion entries, fetched with the list type "1" and the
 * current keyword. loadData triggers the first refresh. Each refresh calls loadSuggestionList,
 * which fills the adapter and switches between the list and the empty-state layout. Tapping a row
 * opens ResponseDetailActivity with request code 1. A RESULT_OK return reloads the list.
 */
package app.suggestion.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.suggestion.adapter.SuggestionItemAdapter;
import app.suggestion.api.SuggestionApi;
import app.ui.fragment.LazyLoadFragment;
import app.util.AppUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.valtatra.wz.R;
import com.valtatra.wz.business.suggestion.activity.ResponseDetailActivity;
import com.valtatra.wz.business.suggestion.body.SuggestionListRequestBody;
import com.valtatra.wz.business.suggestion.model.SuggestionItem;
import com.valtatra.wz.business.suggestion.model.SuggestionListModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ReceivedSuggestionFragment extends LazyLoadFragment {
    /**
     * Created in initViews, so loadSuggestionList must not run before the views are initialized.
     */
    public SuggestionApi suggestionApi;

    // 视图对象
    public SmartRefreshLayout refreshLayout;

    public ListView listView;

    public SuggestionItemAdapter adapter;

    public LinearLayout emptyLayout;

    public TextView emptyText;

    //筛选
    public String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_real_name_record;
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        emptyLayout = rootView.findViewById(R.id.linear_empty);
        listView = rootView.findViewById(R.id.list_view);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        emptyText = rootView.findViewById(R.id.text_empty);

        emptyText.setText("您还没有响应别人倡议的议题，您可以选择右上角发起或响应相关议题。");

        // 初始化下拉刷新控件
        refreshLayout.setEnableLoadMore(false);
        // Loading more is disabled, so each refresh replaces the whole list rather than appending
        // to it.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadSuggestionList();
            }
        });

        // 初始化页面列表
        suggestionApi = AppUtils.createApi(SuggestionApi.class);
        // The adapter starts with null items. The first successful reply assigns adapter.items.
        adapter = new SuggestionItemAdapter(getContext(), null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(
                    AdapterView<?> parent,
                    View view,
                    int position,
                    long id) {
                // Each row maps to the item at the same position in adapter.items. The tap passes
                // that item's tableId to the detail screen.
                SuggestionItem item =
                        (SuggestionItem) adapter.getItem(position);

                // 去到倡议审核详情
                ResponseDetailActivity.start(
                        ReceivedSuggestionFragment.this,
                        item.getTableId(),
                        1
                );
            }
        });
    }

    @Override
    public void loadData() {
        // 初次加载数据
        refreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the ResponseDetailActivity launch above. Any result other than
        // RESULT_OK leaves the list as it was.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // 返回后重新加载页面数据
                loadSuggestionList();
            }
        }
    }

    public void loadSuggestionList() {
        // 加载页面数据（根据动态参数）
        SuggestionListRequestBody requestBody = new SuggestionListRequestBody("1", keyword);
        suggestionApi.getSuggestionList(requestBody).enqueue(
                new ResponseCallback() {
                    @Override
                    public void onSuccess(ApiResult apiResult) {
                        SuggestionListModel model = (SuggestionListModel) apiResult;
                        // finishRefresh runs first on every path, so the header never stays
                        // spinning, even when model is null.
                        refreshLayout.finishRefresh();

                        if (model != null) {
                            if (model.isOk()) {
                                // 填充记录列表
                                adapter.items = model.getSmSuggestList();
                                // A reply that is not OK keeps the previous items in the adapter.
                                adapter.notifyDataSetChanged();
                            } else {
                                // 提示错误信息
                                AppUtils.showToast(model.getInfo(), null);
                            }

                            // 调整空白提示的显示
                            if (model.getSmSuggestList() != null && model.getSmSuggestList().size() > 0) {
                                listView.setVisibility(View.VISIBLE);
                                emptyLayout.setVisibility(View.GONE);
                            } else {
                                listView.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // 提示请求发生错误
                        refreshLayout.finishRefresh();
                        // A request error keeps both the list and its visibility unchanged.
                        AppUtils.showToast(error, null);
                    }
                }
        );
    }
}
