/*
 * Shows a list of nationalities, with a letter side bar and a floating letter overlay, for the
 * user to pick from. onCreate sets up the views, adds the overlay window hidden and shows a
 * loading dialog. It then requests the parameter list for field "NATIONALITY" through EstateApi
 * and hands the response to NationalListCallback; item clicks go to NationalItemClickListener, and
 * both receive this activity. The static helpers expose the header text and list view, and can end
 * the loading dialog from outside the activity.
 */
package com.valtatra.wz.business.renzheng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import app.renzheng.adapter.NationalAdapter;
import app.renzheng.click.NationalItemClickListener;
import app.renzheng.click.NationalListCallback;
import app.util.AppUtils;

import estate.network.api.EstateApi;

import com.valtatra.wz.R;
import com.valtatra.wz.business.renzheng.model.National;
import com.valtatra.wz.business.renzheng.model.request.NationalRequestModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.framework.widget.SideBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class NationalListSelectActivity extends BaseTitleActivity {
    public TextView headerText;
    public ListView listView;
    public NationalAdapter adapter;
    public List<National> nationals = new ArrayList<>();
    public SideBar sideBar;
    public TextView letterOverlay;
    public WindowManager windowManager;
    /**
     * TreeSet keeps the index letters sorted and free of duplicates.
     */
    public Set<String> letters = new TreeSet<>();

    public static void start(Context ctx) {
        // Started for a result with request code 0.
        Intent in = new Intent(ctx, NationalListSelectActivity.class);
        if (!Activity.class.isInstance(ctx)) {
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        ((Activity) ctx).startActivityForResult(in, 0);
    }


    public static void refreshData(NationalListSelectActivity activity) {
        // Ends the loading dialog shown in onCreate.
        activity.dismissLoadingDelayed();
    }

    public static TextView getHeaderText(NationalListSelectActivity activity) {
        return activity.headerText;
    }

    public static ListView getListView(NationalListSelectActivity activity) {
        return activity.listView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBackgroundColor(R.color.red_normal);
        setTitle("选择国籍");
        headerText = findViewById(R.id.tv_header_letter);
        sideBar = findViewById(R.id.sb_index_bar);
        listView = findViewById(R.id.lv_national);
        letterOverlay = (TextView) LayoutInflater.from(getActivityContext()).inflate(R.layout.layout_letter_overlay, null);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // The overlay is a 240x240 px window that takes neither focus nor touches, so the list
        // underneath keeps receiving input; the translucent pixel format allows transparent areas.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(240, 240, WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        windowManager.addView(letterOverlay, params);
        // Added hidden and stays invisible until something else shows it.
        letterOverlay.setVisibility(View.INVISIBLE);

        listView.setOnItemClickListener(new NationalItemClickListener(this));
        showLoadingDialog("正在加载中...");
        NationalRequestModel nationalRequestModel = new NationalRequestModel();
        nationalRequestModel.setFieldName("NATIONALITY");
        // The interface version is sent exactly as given.
        nationalRequestModel.setInterfaceVersion(19000101L);
        AppUtils.createApi(EstateApi.class)
                .listParameters(nationalRequestModel)
                .enqueue(new NationalListCallback(this));

    }

    @Override
    public void onDestroy() {
        // Removed only while still attached, because the window manager throws when asked to
        // remove a view it does not hold.
        if (letterOverlay.getParent() != null) {
            windowManager.removeViewImmediate(letterOverlay);
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        // Returns the layout whose views onCreate looks up.
        return R.layout.activity_national_list_select;
    }
}
