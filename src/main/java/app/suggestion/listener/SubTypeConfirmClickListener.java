/*
 * Confirms the sub-type screen. With nothing selected it returns OK with an empty intent.
 * Otherwise it copies the trimmed remark text into the selected type, refuses to close while that
 * text is empty, and returns the type as JSON under the key suggestion_sub_type.
 */
package app.suggestion.listener;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.util.AppUtils;

import com.valtatra.wz.business.suggestion.activity.SuggestionSubTypeActivity;
import com.valtatra.wz.business.suggestion.model.SuggestionType;

public class SubTypeConfirmClickListener implements View.OnClickListener {
	public final SuggestionSubTypeActivity subTypeActivity;

	public SubTypeConfirmClickListener(SuggestionSubTypeActivity activity) {
		subTypeActivity = activity;
	}

	@Override
	public void onClick(View view) {
		// An empty selection still returns RESULT_OK, so the caller tells "no choice" from a
		// choice by the missing extra.
		if (subTypeActivity.typeAdapter.selected.size() == 0) {
			subTypeActivity.setResult(
					Activity.RESULT_OK,
					new Intent()
			);
			subTypeActivity.finish();
			return;
		}

		// Index 0 is the only entry, since the type adapter's toggleItem keeps at most one
		// selection.
		SuggestionType type = (SuggestionType) subTypeActivity.typeAdapter.selected.get(0);
		// The remark is stored on the type before the emptiness check, so a blank remark still
		// overwrites the type's earlier dtlInfo even though the screen stays open.
		type.setDtlInfo(subTypeActivity.remarkEdit.getText().toString().trim());
		if (TextUtils.isEmpty(type.getDtlInfo())) {
			// Shows a prompt asking for the proposal description and leaves the screen open
			// without setting a result.
			AppUtils.showToast("请输入倡议说明", null);
			return;
		}

		subTypeActivity.setResult(
				Activity.RESULT_OK,
				new Intent().putExtra(
						"suggestion_sub_type",
						AppUtils.toJson(type)
				)
		);
		subTypeActivity.finish();
	}
}
