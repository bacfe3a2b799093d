/*
 * Sets up a "my repairs" screen titled "我的报修", with a vertical list backed by a RepairAdapter that
 * is given no initial items.
 */
package com.valtatra.wz.business.house.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.personal.adapter.RepairAdapter;

import com.valtatra.wz.R;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

public class HouseBaoYangNoteActivity extends BaseTitleActivity {

    public RecyclerView recordRecycler;
    public RepairAdapter noteAdapter;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_house_bao_yang_note;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBackgroundColor(R.color.title_bar_color);
        setTitle("我的报修");

        recordRecycler = findViewById(R.id.ms_recycler_photo);
        findViewById(R.id.ms_view_empty);
        // The adapter is created with a null item list.
        noteAdapter = new RepairAdapter(this,null);

        recordRecycler.setAdapter(noteAdapter);
        recordRecycler.setNestedScrollingEnabled(false);
        // Vertical, not reversed. Nested scrolling is off so the list scrolls with its parent
        // layout.
        recordRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

    }


}
