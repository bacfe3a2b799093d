/*
 * Loads park news from HomeApi.getMediaNews and shows it as a vertical RecyclerView list. onCreate
 * styles the title and gives the list a linear layout manager. Every onResume sends a new request,
 * so coming back to the screen fetches again. A successful reply with at least one item replaces
 * newsList, builds a fresh ParkNewsAdapter over it and installs the item click listener; any other
 * reply leaves the current list on screen.
 */
package com.valtatra.wz.business.home.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.listener.ParkNewsItemClickListener;
import app.home.api.HomeApi;
import app.page.query.VersionedRequest;
import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.home.adapter.ParkNewsAdapter;
import com.valtatra.wz.business.home.model.ParkNewsDataModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.util.List;

public class ParkNewsActivity extends BaseTitleActivity {

    public RecyclerView recyclerView;

    public ParkNewsAdapter adapter;

    public List<ParkNewsDataModel.MediaConvergencesBean> newsList;

    /**
     * Static getters hand newsList and adapter to code that holds only the activity; both stay
     * null until the first non-empty reply arrives.
     */
    public static List<ParkNewsDataModel.MediaConvergencesBean> getNewsList(ParkNewsActivity activity) {
        return activity.newsList;
    }

    public static ParkNewsAdapter getAdapter(ParkNewsActivity activity) {
        return activity.adapter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_home_park_news;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.drawable.shape_title_bg);
        setTitleText("头条咨询");
        recyclerView = findViewById(R.id.home_park_news_rv);
        //初始化线性布局样式，listview样式
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void onResume() {
        super.onResume();

        VersionedRequest versionedRequest = new VersionedRequest();

        AppUtils.createApi(HomeApi.class).getMediaNews(versionedRequest).enqueue(new ParkNewsAdapter2() {
            @Override
            public void onSuccess(ApiResult data) {
                ParkNewsDataModel parkNewsDataModel = (ParkNewsDataModel) data;
                // The reply is cast to ParkNewsDataModel; a null, not-ok or empty reply skips the
                // update, so the previously attached adapter stays in place.
                if (parkNewsDataModel != null && parkNewsDataModel.isOk() && parkNewsDataModel.getMediaConvergences() != null && parkNewsDataModel.getMediaConvergences().size() > 0){
                    newsList = parkNewsDataModel.getMediaConvergences();
                    adapter = new ParkNewsAdapter(R.layout.home_item_park_news, newsList);
                    recyclerView.setAdapter(adapter);
                    // Here this is the ParkNewsAdapter2 callback, not the activity, so the
                    // listener gets the activity through its activity field.
                    adapter.setOnItemClickListener(new ParkNewsItemClickListener(this));
                }

            }

            @Override
            public void onError(String messageCN) {
                AppUtils.showToast(messageCN, null);
            }
        });
    }

    /**
     * The news reply handler; ParkNewsItemClickListener reaches the activity through it.
     */
    public abstract class ParkNewsAdapter2 extends ResponseCallback {
        public final ParkNewsActivity activity = ParkNewsActivity.this;
    }
}
