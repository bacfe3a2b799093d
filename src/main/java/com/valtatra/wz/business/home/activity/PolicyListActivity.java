/*
 * Shows a pull-to-refresh list of policy attachments with an optional keyword and category filter.
 * onCreate wires the views and attaches an AttachmentPolicyAdapter that starts without data. It
 * also builds a category dropdown whose first entry means all categories, and then triggers an
 * initial refresh. Loading on each refresh is handed to PolicyListRequestListener, item clicks to
 * PolicyListItemClickListener and category choices to PolicyListDialogListener. The search icon in
 * the title toggles the filter panel, and both the search button and closing the panel start a new
 * refresh.
 */
package com.valtatra.wz.business.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.AttachmentPolicyAdapter;
import app.home.listener.PolicyListDialogListener;
import app.home.listener.PolicyListItemClickListener;
import app.home.listener.PolicyListRequestListener;
import app.news.category.NewsCategory;
import app.ui.decor.DividerItemDecoration;
import app.ui.dropdown.DropdownPopup;
import app.ui.dropdown.StringListAdapter;
import app.util.AppUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.valtatra.wz.R;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.framework.base.activity.title.DefaultTitle;

import java.util.Arrays;
import java.util.List;

// 政策法规列表页
public class PolicyListActivity extends BaseTitleActivity implements View.OnClickListener {

    public LinearLayout contentLayout; // 内容面板
    public LinearLayout filterPanel; // 查询面板
    public EditText searchEdit; // 关键字输入框
    public TextView filterText; // 分类筛选
    public ImageView refreshIcon; // 查询按钮
    public RecyclerView recyclerView; // 列表
    public SmartRefreshLayout refreshLayout; // 刷新面板

    public DropdownPopup categoryPopup; // 分类选择面板

    /**
     * Set to null when the filter panel closes; nothing in this class assigns it any other value.
     */
    public String keyword; // 筛选条件

    public AttachmentPolicyAdapter listAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PolicyListActivity.class));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_policy_list;
    }

    @Override
    public void onTitleInit(DefaultTitle title) {
        // Adds a search icon on the right of the title that toggles the filter panel. Closing the
        // panel clears the keyword, the category label and the search text before
        // refreshLayout.autoRefresh() runs, so that call sees no filter.
        titleBar.setTitle(R.string.home_title_policy_list);
        ImageView image = new ImageView(this);
        // Padding of 15 dp on every side enlarges the touch area around the search icon.
        final int padding = AppUtils.dp2px(15.0F);
        image.setPadding(padding, padding, padding, padding);
        image.setImageResource(R.drawable.ic_search_shadow);
        title.replaceRightView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the panel only shows it; no request is sent until the search button is
                // pressed or the panel is closed.
                if (filterPanel.getVisibility() != View.VISIBLE) {
                    filterPanel.setVisibility(View.VISIBLE);
                } else {
                    filterPanel.setVisibility(View.GONE);
                    keyword = null;
                    filterText.setText(R.string.home_notice_all);
                    searchEdit.setText("");
                    refreshLayout.autoRefresh();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.drawable.shape_title_bg);
        filterText = findViewById(R.id.tv_type);
        searchEdit = findViewById(R.id.home_notice_search_edit);
        refreshIcon = findViewById(R.id.home_notice_search_btn);
        filterPanel = findViewById(R.id.home_notice_filter_panel);
        contentLayout = findViewById(R.id.home_content_layout);
        recyclerView = findViewById(R.id.home_notice_list);
        refreshLayout = findViewById(R.id.home_notice_refresh);

        // The filter panel starts hidden, so the first tap on the title search icon opens it.
        filterPanel.setVisibility(View.GONE);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this)); // 样式
        // Load-more is off, so only pull-down refresh and autoRefresh calls fetch the list.
        refreshLayout.setEnableLoadMore(false);

        // 附件通告列表
        listAdapter = new AttachmentPolicyAdapter(this, null);
        recyclerView.setAdapter(listAdapter);

        // 垂直列表显示
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // 插入分隔线
        recyclerView.addItemDecoration(new DividerItemDecoration(AppUtils.dp2px(10.0F), getResources().getColor(R.color.colorDataFiller), 1));

        // Index 0 is the localized all-categories label, followed by five NewsCategory titles. The
        // popup is a quarter of the screen wide, reports choices to PolicyListDialogListener and
        // starts with position 0 selected, which matches filterText's initial text.
        List<String> dropDownList = Arrays.asList(getString(R.string.home_notice_all), NewsCategory.POLICY.title, NewsCategory.NOTICE.title, NewsCategory.GOV_DYNAMIC.title,
                NewsCategory.MEDIA_DYNAMIC.title, NewsCategory.OTHER.title);

        // 分类选择弹窗
        categoryPopup = new DropdownPopup(this, getResources().getDisplayMetrics().widthPixels / 4,
                0, new PolicyListDialogListener(PolicyListActivity.this), dropDownList,
                0);
        // 样式
        categoryPopup.gravity = Gravity.CENTER;
        categoryPopup.listView.setBackgroundResource(R.drawable.background_dropdown_popup);

        // 选项
        categoryPopup.setSelectedPosition(0);

        filterText.setText(getString(R.string.home_notice_all));
        filterText.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);

        // The refresh listener is installed before the autoRefresh call below, so the very first
        // refresh already reaches PolicyListRequestListener.
        refreshLayout.setOnRefreshListener(new PolicyListRequestListener(this));
        listAdapter.childClickListener = new PolicyListItemClickListener(this);

        // 主动刷新
        refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_type: // 分类
                // 选项有变化时重建列表适配器
                if (categoryPopup.adapterDirty) {
                    // When the popup's items have changed, its list adapter is rebuilt from the
                    // current items and gravity, and the highlight is reset to position 0 before
                    // the popup is shown.
                    categoryPopup.adapterDirty = false;
                    categoryPopup.adapter = new StringListAdapter(categoryPopup.context, categoryPopup.items, categoryPopup.gravity);
                    categoryPopup.listView.setAdapter(categoryPopup.adapter);
                    categoryPopup.adapter.setSelectedPosition(0);
                }
                // Opens below the filter panel, shifted 10 dp to the right.
                categoryPopup.showAsDropDown(filterPanel, AppUtils.dp2px(10.0F), 0);
                break;
            case R.id.home_notice_search_btn: // 查询
                // The search button only triggers a refresh; this class never reads searchEdit
                // itself.
                refreshLayout.autoRefresh(); // 刷新
                break;
        }
    }

    /**
     * Static accessor that gives code holding only the activity access to its list adapter.
     */
    public static AttachmentPolicyAdapter getAdapter(PolicyListActivity policyListActivity) {
        return policyListActivity.listAdapter;
    }
}
