/*
 * Android screen where the user picks one entry from a single level of a housing address hierarchy
 * (community, building, unit or room, per the type field) out of a list fetched from the server,
 * optionally filtered by a keyword. start() puts the level and a parent code into the Intent, and
 * onCreate reads them back, builds the list, sets the title and calls the matching load method.
 * Each load method sends the parent code and the current keyword text through EstateApi, then
 * fills the adapter and shows or hides the empty view. The search icon placed in the title bar
 * toggles the search bar, and hiding it clears the keyword and reloads the full list.
 */
package com.valtatra.wz.business.renzheng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.personal.adapter.LocationLevelAdapter;
import app.renzheng.click.SelectDataItemClickListener;
import app.renzheng.click.SelectDataClickListener;
import app.ui.dialog2.LogUtils;
import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import estate.network.api.EstateApi;
import app.util.AppUtils;

import com.google.gson.Gson;
import com.valtatra.wz.R;
import com.valtatra.wz.business.personal.model.request.SelectHouseRequestModel;
import com.valtatra.wz.business.personal.model.request.SelectNumRequestModel;
import com.valtatra.wz.business.personal.model.request.SelectUnitRequestModel;
import com.valtatra.wz.business.personal.model.request.SelectZhuangRequestModel;
import com.valtatra.wz.business.personal.model.result.PesonSelectAreaData;
import com.valtatra.wz.business.personal.model.result.PesonSelectNumData;
import com.valtatra.wz.business.personal.model.result.PesonSelectUnitData;
import com.valtatra.wz.business.personal.model.result.PesonSelectZhuangData;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.framework.base.activity.title.DefaultTitle;

/**
 * Item taps and the search button are handled by listener classes that receive this activity,
 * which is presumably why the views, adapter and load methods are public.
 */
public class RenZhengSelectDataActivity extends BaseTitleActivity {
    public RecyclerView recyclerView;
    public LocationLevelAdapter adapter;
    public String parentCode;
    /**
     * Values outside 0 to 3 match no case in either switch, so no title is set and nothing is
     * loaded.
     */
    public int type = 0;//0:小区 1:楼幢 2:单元 3:室号

    public View searchBar;
    public EditText keywordInput;
    public View searchButton;
    public ImageView searchIcon;
    public View emptyView;

    /**
     * Launches the picker for one level. The extra keys "type" and "code" must match the ones
     * onCreate reads. A non-Activity context needs FLAG_ACTIVITY_NEW_TASK and cannot use
     * startActivityForResult, so in that case requestCode is ignored and no result is delivered
     * back.
     */
    public static void start(Context context, int type, String parentCode, int requestCode) {
        Intent intent = new Intent(context, RenZhengSelectDataActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("type", type);
        intent.putExtra("code", parentCode);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ren_zheng_select_data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBackgroundColor(R.color.title_bar_color);
        // A missing extra defaults to 0, the community level. A missing code leaves parentCode
        // null, and the community request never sends it.
        type = getIntent().getIntExtra("type", 0);
        parentCode = getIntent().getStringExtra("code");
        emptyView = findViewById(R.id.empty_view);


        recyclerView = findViewById(R.id.recycler_view);
        searchBar = findViewById(R.id.search_bar);
        keywordInput = findViewById(R.id.keyword_input);
        searchButton = findViewById(R.id.search_button);

        // The adapter starts with no items and is told the level; the load callbacks fill it later
        // through setItems.
        adapter = new LocationLevelAdapter(this, null, type);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter.childClickListener = new SelectDataItemClickListener(this);
        // This must run after keywordInput is looked up, because every load method reads its text.
        // The first load sends an empty keyword.
        switch (type) {
            case 0:
                setTitle("选择小区");
                loadProjects();
                break;
            case 1:
                setTitle("选择楼幢");
                loadBuildings();
                break;
            case 2:
                setTitle("选择单元");
                loadUnits();
                break;
            case 3:
                setTitle("选择室号");
                loadRooms();
                break;
        }
        searchButton.setOnClickListener(new SelectDataClickListener(this));

    }

    /**
     * Lists communities using only the keyword. The loading dialog shown here is dismissed in both
     * the error and success callbacks, so it never stays up after a reply. The same interface
     * version constant is sent by all four load methods.
     */
    public final void loadProjects() {
        showLoadingDialog("正在加载中...");

        SelectHouseRequestModel model = new SelectHouseRequestModel();
        model.setKeyword(keywordInput.getText().toString());
        model.setInterfaceVersion(19000101L);
        AppUtils.create(EstateApi.class)
                .listProjects(model)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onError(String message) {
                        dismissLoadingDelayed();
                        AppUtils.showToast(message, null);
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        // The cast assumes listProjects replies with this result type. A different
                        // type would throw ClassCastException inside the callback.
                        PesonSelectAreaData area = (PesonSelectAreaData) result;
                        LogUtils.log(AppUtils.toJson(area));
                        dismissLoadingDelayed();
                        // The items are replaced before isOk is checked, so a reply that is not ok
                        // still swaps the shown list for whatever list it carries.
                        adapter.setItems(area.getEmpjProjectInfoList());
                        if (area.isOk()) {
                            // The empty view shows for a null or zero-size list. On a reply that
                            // is not ok, it keeps its previous state and the server's info text is
                            // toasted instead.
                            if (area.getEmpjProjectInfoList() != null && area.getEmpjProjectInfoList().size() > 0) {
                                emptyView.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            AppUtils.showToast(area.getInfo(), null);
                        }
                    }
                });
    }


    /**
     * Lists buildings under the community whose code arrived as parentCode, narrowed by the
     * keyword. The success handling matches loadProjects except for the result type and list
     * getter.
     */
    public final void loadBuildings() {
        showLoadingDialog("正在加载中...");

        SelectZhuangRequestModel model = new SelectZhuangRequestModel();
        model.setProjecteCode(parentCode);
        model.setKeyword(keywordInput.getText().toString());
        model.setInterfaceVersion(19000101L);
        // Prints the serialized request to standard output, separately from the LogUtils call used
        // for responses.
        System.out.println("loadZhuang------" + new Gson().toJson(model));
        AppUtils.create(EstateApi.class)
                .listBuildings(model)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onError(String message) {
                        dismissLoadingDelayed();
                        AppUtils.showToast(message, null);
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        PesonSelectZhuangData zhuangData = (PesonSelectZhuangData) result;
                        LogUtils.log(AppUtils.toJson(zhuangData));
                        dismissLoadingDelayed();
                        adapter.setItems(zhuangData.getEmpjBuildingInfoList());
                        if (zhuangData.isOk()) {
                            if (zhuangData.getEmpjBuildingInfoList() != null && zhuangData.getEmpjBuildingInfoList().size() > 0) {
                                emptyView.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            AppUtils.showToast(zhuangData.getInfo(), null);
                        }
                    }
                });
    }

    /**
     * Lists units inside the building given by parentCode. It follows the same show, request,
     * dismiss, fill and empty-check sequence as the other loaders.
     */
    public final void loadUnits() {
        showLoadingDialog("正在加载中...");

        SelectUnitRequestModel model = new SelectUnitRequestModel();
        model.setBuildingeCode(parentCode);
        model.setKeyword(keywordInput.getText().toString());
        model.setInterfaceVersion(19000101L);
        System.out.println("loadUnit------" + new Gson().toJson(model));
        AppUtils.create(EstateApi.class)
                .listUnits(model)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onError(String message) {
                        dismissLoadingDelayed();
                        AppUtils.showToast(message, null);
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        PesonSelectUnitData unitData = (PesonSelectUnitData) result;
                        LogUtils.log(AppUtils.toJson(unitData));
                        dismissLoadingDelayed();
                        adapter.setItems(unitData.getEmpjUnitInfoList());
                        if (unitData.isOk()) {
                            if (unitData.getEmpjUnitInfoList() != null && unitData.getEmpjUnitInfoList().size() > 0) {
                                emptyView.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            AppUtils.showToast(unitData.getInfo(), null);
                        }
                    }
                });
    }

    /**
     * Lists rooms inside the unit given by parentCode. Here the version is set before the keyword,
     * but the request carries the same fields either way.
     */
    public final void loadRooms() {
        showLoadingDialog("正在加载中...");

        SelectNumRequestModel model = new SelectNumRequestModel();
        model.setUniteCode(parentCode);
        model.setInterfaceVersion(19000101L);
        model.setKeyword(keywordInput.getText().toString());
        System.out.println("loadNum------" + new Gson().toJson(model));
        AppUtils.create(EstateApi.class)
                .listRooms(model)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onError(String message) {
                        dismissLoadingDelayed();
                        AppUtils.showToast(message, null);
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        // An empty room list shows the empty view, for example when a keyword
                        // matches no room number.
                        PesonSelectNumData numData = (PesonSelectNumData) result;
                        LogUtils.log(AppUtils.toJson(numData));
                        dismissLoadingDelayed();
                        adapter.setItems(numData.getEmpjHouseInfoList());
                        if (numData.isOk()) {
                            if (numData.getEmpjHouseInfoList() != null && numData.getEmpjHouseInfoList().size() > 0) {
                                emptyView.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            AppUtils.showToast(numData.getInfo(), null);
                        }
                    }
                });
    }

    /**
     * Builds the search toggle placed on the right of the title bar.
     */
    @Override
    public void onTitleInit(DefaultTitle title) {
        // With 40dp square bounds and 10dp padding on every side, the image is drawn in the
        // central 20dp by 20dp area.
        int padding = AppUtils.dp2px(10);
        searchIcon = new ImageView(this);
        searchIcon.setPadding(padding, padding, padding, padding);
        searchIcon.setImageResource(R.mipmap.search_icon);
        searchIcon.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.dp2px(40), AppUtils.dp2px(40)));
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The visibility of the search bar holds the toggle state. Hiding the bar clears
                // the keyword before reloading, so the reload fetches the unfiltered list. Showing
                // the bar triggers no load; filtering waits for the search button.
                if (searchBar.getVisibility() == View.VISIBLE) {
                    searchBar.setVisibility(View.GONE);
                    keywordInput.setText("");
                    // Same dispatch by level as in onCreate, but without setting the title again.
                    switch (type) {
                        case 0:
                            loadProjects();
                            break;
                        case 1:
                            loadBuildings();
                            break;
                        case 2:
                            loadUnits();
                            break;
                        case 3:
                            loadRooms();
                            break;
                    }
                } else {
                    searchBar.setVisibility(View.VISIBLE);
                }
            }
        });
        // The icon's click handler reads searchBar and keywordInput, which are assigned in
        // onCreate, so a tap must come after those lookups.
        title.setRightView(searchIcon);
    }
}
