/*
 * Lists tenants or family members in a vertical RecyclerView through LeaseAdapter, picking the
 * title from the "type" extra. onCreate shows a loading dialog and sends a listTenants request,
 * handing the activity to TenantListCallback; reload only calls dismissLoadingDelayed.
 */
package com.valtatra.wz.business.personal.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import app.personal.adapter.LeaseAdapter;
import app.api.personal.PersonHouseApi;
import app.personal.listener.TenantListCallback;

import com.valtatra.wz.business.personal.model.request.ZuKeRequestModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.R;

public class PersonZuKeOrChengYuanActivity extends BaseTitleActivity {
	
	public LeaseAdapter adapter;
	
	public RecyclerView recyclerView;
	//空布局界面
	public View emptyView;

    public int listType = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);

        //租客类型
        listType = getIntent().getIntExtra("type", 0);
        if(listType==1) {
            setTitle("我的租客");
        }else{
            setTitle("我的家庭成员");
        }

		recyclerView = findViewById(R.id.personRecycler);
		emptyView = findViewById(R.id.emptyView);
		
		// The adapter starts with a null list plus the list type.
		adapter = new LeaseAdapter(this,null,listType);
		recyclerView.setAdapter(adapter);
		recyclerView.setNestedScrollingEnabled(false);
		recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

        //租客列表加载
        showLoadingDialog("正在加载中...");
        ZuKeRequestModel wuYeRequest = new ZuKeRequestModel();
        // Sent as a string, so type 1 goes out as "1".
        wuYeRequest.setListType( "" + listType);
        wuYeRequest.setInterfaceVersion(19000101L);     //版本
        AppUtils.createService(PersonHouseApi.class).listTenants(wuYeRequest).enqueue(new TenantListCallback(this));
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_person_zu_ke_or_cheng_yuan;
	}


    public static void reload(PersonZuKeOrChengYuanActivity activity) {
        activity.dismissLoadingDelayed();
    }
}
