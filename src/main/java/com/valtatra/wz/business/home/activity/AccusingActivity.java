package com.valtatra.wz.business.home.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

public class AccusingActivity extends BaseTitleActivity {
    public RecyclerView recyclerView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(2131558750);
        setTitle("非诉令列表");
        recyclerView = (RecyclerView) findViewById(2131296326);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public int getLayoutResId() {
        return 2131492893;
    }
}
