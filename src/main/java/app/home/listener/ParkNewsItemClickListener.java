/*
 * Opens a tapped park headline in the app's HTML screen, with the fixed headline-detail title and
 * the article URL of the matching news item.
 */
package app.home.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtatra.wz.business.HtmlActivity;
import com.valtatra.wz.business.home.activity.ParkNewsActivity.ParkNewsAdapter2;

/**
 * 园区头条item点击
 */
public class ParkNewsItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final ParkNewsAdapter2 newsAdapter;

    public ParkNewsItemClickListener(ParkNewsAdapter2 newsAdapter) {
        this.newsAdapter = newsAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The clicked index i is used directly on the activity's newsList, so adapter positions
        // must match that list's order. The 0L id and the null arguments are passed unchanged.
        HtmlActivity.start(
                newsAdapter.activity,
                0L,
                "头条详情",
                null,
                newsAdapter.activity.newsList.get(i).getArticleUrl(),
                null);
    }
}
