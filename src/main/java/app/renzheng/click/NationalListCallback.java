/*
 * Fills the nationality picker from the parameter-list response. On success it rebuilds
 * activity.nationals and activity.letters from scratch, sorts the nationals by NationalComparator,
 * and joins the letters into the sidebar index. The adapter is created on the first load, and
 * later loads only notify it. An empty list hides the sidebar and shows the header text instead.
 * Both the error and success paths first call refreshData on the activity.
 */
package app.renzheng.click;

import android.view.View;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.renzheng.adapter.NationalAdapter;
import app.ui.dialog2.LogUtils;
import app.ui.dialog2.NationalComparator;
import app.util.AppUtils;
import com.valtatra.wz.business.renzheng.activity.NationalListSelectActivity;
import com.valtatra.wz.business.renzheng.model.National;
import com.valtatra.wz.business.renzheng.model.result.NationalData;

import java.util.Collections;

public class NationalListCallback extends ResponseCallback {
	public final NationalListSelectActivity activity;

	public NationalListCallback(NationalListSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String errorInfo) {
		// Runs on both paths, before any data is handled.
		NationalListSelectActivity.refreshData(activity);
		AppUtils.showToast(errorInfo, null);
	}

	@Override
	public void onSuccess(ApiResult response) {
		NationalData result = (NationalData) response;
		LogUtils.log(AppUtils.toJsonString(result));

		NationalListSelectActivity.refreshData(activity);

		if (result.isOk()) {
			// Clearing both collections first keeps repeated loads from adding duplicate rows or
			// letters.
			activity.nationals.clear();
			activity.letters.clear();
			if (result.getSmParameterList() != null && result.getSmParameterList().size() > 0) {
				NationalListSelectActivity.getHeaderText(activity).setVisibility(View.GONE);
				for (int loop = 0; loop < result.getSmParameterList().size(); loop++) {
					National national = new National();
					// Each list entry is cast to String, so the list must hold strings.
					national.setValue((String) result.getSmParameterList().get(loop));
					String indexString = AppUtils.getPinyinIndex(national.getValue());
					national.setPinyin_index(indexString);
					// letters is a TreeSet, so each index is kept once and in order. For
					// example, indexes Z, A, Z give the sidebar "AZ".
					activity.letters.add(indexString);
					activity.nationals.add(national);
				}
				// Sorting happens after every entry has its pinyin index.
				Collections.sort(activity.nationals, new NationalComparator());
				// 拼接所有拼音首字母作为侧边栏索引
				String letterString = "";
				for (String item : activity.letters) {
					letterString = letterString + item;
				}
				// The sidebar gets one character per letter. For example, letters A, B, Z give the
				// char array ABZ.
				activity.sideBar.setLetters(letterString.toCharArray());
				activity.sideBar.setVisibility(View.VISIBLE);
				activity.sideBar.setListView(NationalListSelectActivity.getListView(activity));
				activity.sideBar.setTextView(activity.letterOverlay);

				// The adapter holds the same nationals list object, so on later loads
				// notifyDataSetChanged is enough to show the rebuilt contents.
				if (activity.adapter == null) {
					activity.adapter = new NationalAdapter(activity.getActivityContext(), activity.nationals);
					activity.adapter.nationals = activity.nationals;
					activity.adapter.notifyDataSetChanged();
					NationalListSelectActivity.getListView(activity).setAdapter(activity.adapter);
				} else {
					activity.adapter.notifyDataSetChanged();
				}
			} else {
				// Empty or missing list: the sidebar is hidden and the header text is shown.
				activity.sideBar.setVisibility(View.GONE);
				NationalListSelectActivity.getHeaderText(activity).setVisibility(View.VISIBLE);
			}
		} else {
			AppUtils.showToast(result.getInfo(), null);
		}
	}
}
