/*
 * Lets the user pick one suggestion sub-type from a list and type a remark, then returns the
 * choice to the calling fragment. start() packs two JSON strings into the intent. onCreate parses
 * them into the full option list and an optional preselected item, binds the list to
 * SuggestionTypeAdapter and restores any earlier choice. Clicks and text changes go to separate
 * listener classes, each built with this activity, which work through its public fields.
 */
package com.valtatra.wz.business.suggestion.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.suggestion.listener.SubTypeConfirmClickListener;
import app.suggestion.listener.SubTypeItemClickListener;
import app.suggestion.listener.SubTypeTextWatcher;
import app.suggestion.listener.SubTypeViewClickListener;
import app.suggestion.adapter.SuggestionTypeAdapter;

import com.google.gson.reflect.TypeToken;
import com.valtatra.wz.R;
import com.valtatra.wz.business.suggestion.model.SuggestionType;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.framework.widget.OpenListView;
import app.util.AppUtils;

import java.util.List;

public class SuggestionSubTypeActivity extends BaseTitleActivity{
	/**
	 * These view and adapter fields are public and stay null until onCreate assigns them, so
	 * listeners must not touch them earlier.
	 */
	public TextView hintText;
	public OpenListView typeListView;
	public SuggestionTypeAdapter typeAdapter;
	public EditText remarkEdit;
	public TextView confirmButton;

	// Lets the listener classes reach the activity's context
	public static Context contextOf(SuggestionSubTypeActivity activity) {
		return activity.getActivityContext();
	}

	/**
	 * The extra keys here must match the ones onCreate reads, and the result comes back to the
	 * fragment under requestCode.
	 */
	public static void start(Fragment activity, String optionJson, String defaultSelectJson, int requestCode) {
		Intent intent = new Intent(activity.getContext(), SuggestionSubTypeActivity.class);
		intent.putExtra("optionJson", optionJson);
		intent.putExtra("selectOptionJson", defaultSelectJson);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_suggestion_sub_type;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
		setTitle("倡议分项");

		typeListView = findViewById(R.id.typeListView);
		remarkEdit = findViewById(R.id.remarkEdit);
		hintText = findViewById(R.id.hintText);
		confirmButton = findViewById(R.id.confirmButton);

		String dataJson = getIntent().getStringExtra("optionJson");
		String selectJson = getIntent().getStringExtra("selectOptionJson");
		// TypeToken.getParameterized builds the type List<SuggestionType>, so Gson creates
		// SuggestionType elements rather than generic maps.
		List<SuggestionType> dataList = AppUtils.getGson().fromJson(dataJson, TypeToken.getParameterized(List.class, SuggestionType.class).getType());
		SuggestionType selectData = AppUtils.parseObject(SuggestionType.class, selectJson);

		typeAdapter = new SuggestionTypeAdapter(getActivityContext(), dataList);
		typeListView.setAdapter(typeAdapter);

		if(selectData != null){
			// indexOf finds the preselected item through SuggestionType.equals, which compares
			// only itemId. For example, a selection with itemId "7" matches the list entry with
			// itemId "7" even though they are separate objects.
			typeAdapter.toggleItemAt(dataList.indexOf(selectData));
			remarkEdit.setText(selectData.getDtlInfo());
		}

		// Listeners are attached only after the preselection and setText, so restoring the remark
		// does not fire SubTypeTextWatcher.
		confirmButton.setOnClickListener(new SubTypeConfirmClickListener(this));

		typeListView.setOnItemClickListener(new SubTypeItemClickListener(this));

		typeAdapter.listener = new SubTypeViewClickListener(this);

		remarkEdit.addTextChangedListener(new SubTypeTextWatcher(this));
	}

}
