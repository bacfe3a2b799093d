/*
 * Lists the user's non-owner authentication records and reloads them from the server each time the
 * screen comes to the front. onCreate sets up the RecyclerView with a HouseAdapter that starts
 * with no data. onTitleInit puts an add icon in the title bar that opens RenZhengFeiYeZhuActivity.
 * onResume requests listOwnerHouses and sends the result to FeiYeZhuListCallback. The static
 * contextOf and postTask helpers give that callback, which is built with only the activity, access
 * to the activity context and the delayed-task queue.
 */
package com.valtatra.wz.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.api.personal.PersonHouseApi;
import app.personal.adapter.HouseAdapter;
import app.personal.listener.FeiYeZhuListCallback;
import app.page.query.VersionedRequest;

import com.valtatra.wz.business.renzheng.activity.RenZhengFeiYeZhuActivity;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.framework.base.activity.title.DefaultTitle;
import com.valtatra.wz.R;

/**
 * 非业主认证列表
 */
public class PersonFeiYeZhuListActivity extends BaseTitleActivity {
    public HouseAdapter listAdapter;
    public RecyclerView recyclerView;
    public View emptyView;

    public static void start(Context context) {
        Intent intent = new Intent(context, PersonFeiYeZhuListActivity.class);
        if (!(context instanceof Activity)) {
            // 上下文不是活动时，设置意图标识
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static Context contextOf(PersonFeiYeZhuListActivity activity) {
        return activity.getActivityContext();
    }

    public static void postTask(PersonFeiYeZhuListActivity activity, BaseTitleActivity.DelayedTask task) {
        activity.postDelayedTask(task);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_person_fei_ye_zhu_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置标题栏背景
        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
        setTitle("非业主认证列表");
        recyclerView = findViewById(R.id.personRecycler);
        emptyView = findViewById(R.id.emptyView2);
        // The adapter gets no data here; filling it is left to the request started in onResume.
        listAdapter = new HouseAdapter(this, null);
        recyclerView.setAdapter(listAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onTitleInit(DefaultTitle titleTitle) {
        // The icon view is 40 by 40 with 10 of padding on every side, all converted through
        // AppUtils.dpToPx, so 40 - 2 × 10 = 20 of that unit remain for the image.
        int padding = AppUtils.dpToPx(10.0F);
        ImageView rightView = new ImageView(this);
        rightView.setPadding(padding, padding, padding, padding);
        rightView.setImageResource(R.mipmap.title_add_icon);
        rightView.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.dpToPx(40.0F), AppUtils.dpToPx(40.0F)));
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coming back from the started screen triggers onResume, which reloads the list so
                // a newly added entry can appear.
                RenZhengFeiYeZhuActivity.start(getActivityContext());
            }
        });
        titleTitle.setRightView(rightView);
    }

    @Override
    public void onResume() {
        // This runs on every resume, not only the first, so the list is fetched again after
        // returning from any other screen. The loading dialog is shown before the request is
        // queued.
        super.onResume();
        showLoadingDialog("正在加载中...");
        AppUtils.getApi(PersonHouseApi.class).listOwnerHouses(new VersionedRequest()).enqueue(new FeiYeZhuListCallback(this));
    }

}
