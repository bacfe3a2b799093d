/*
 * Shows a titled screen whose RecyclerView is given a vertical linear layout manager; onCreate
 * sets up the title bar and list.
 */
package com.valtatra.wz.business.home.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.R;

public class AccusingActivity extends BaseTitleActivity {
    public RecyclerView recyclerView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
        setTitle("非诉令列表");
        recyclerView = findViewById(R.id.accusingRecycler);
        // A RecyclerView needs a layout manager before it can lay out any items.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_accusing;
    }
}
