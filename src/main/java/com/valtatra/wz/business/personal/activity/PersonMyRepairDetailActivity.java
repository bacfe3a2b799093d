/*
 * Shows one repair request's details, looked up by the id passed in the launching intent. onCreate
 * binds the text views and a three-column photo grid, wires the phone view to
 * RepairDetailClickListener, and posts a detail request whose RepairDetailCallback receives this
 * activity. loadImages turns attachment ids into image URLs and builds an image pager for the
 * grid, and dialPhone opens the dialer. Both are public, so objects holding this activity can call
 * them. Permission results are forwarded to PermissionManager.
 */
package com.valtatra.wz.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.personal.listener.RepairDetailClickListener;
import app.personal.listener.RepairDetailCallback;
import app.personal.adapter.AttachmentAdapter;
import app.ui.dialog2.PermissionManager;
import app.ui.dialog.ImagePagerDialog;
import app.network.config.ApiEnvironment;
import app.api.personal.PersonHouseApi;

import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.personal.model.request.RepairDetailRequestModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

// 维修详情
public class PersonMyRepairDetailActivity extends BaseTitleActivity {

    /**
     * Server id of the repair record; it is -1 when the intent carried no "tableId" extra.
     */
    public long repairTableId;

    public TextView repairTypeView;
    public TextView repairTimeView;
    public TextView repairContentView;
    public TextView repairAddressView;
    public TextView repairStatusView;
    public TextView phoneView;
    public RecyclerView photoRecyclerView;
    public AttachmentAdapter photoAdapter;
    /**
     * Stays null until loadImages receives a non-empty picture list.
     */
    public ImagePagerDialog imageBanner;

    //正式环境    线上环境
    public String imageUrlPrefix = ApiEnvironment.PRODUCT.getApiBaseUrl() + "/EstateManagement/version/1/SmAttachments?alfrescoFileUuid=";


    public static void start(Context parent, long tableId) {
        Intent intent = new Intent(parent, PersonMyRepairDetailActivity.class);
        if (!(parent instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The id is stored as a long. onCreate must read it with getLongExtra to find it.
        intent.putExtra("tableId", tableId);
        parent.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.person_my_repair_detail_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.mipmap.deep_blue);
        setTitle("报修详情");
        // getLongExtra returns the -1 default if the extra is missing or was stored under another
        // type.
        repairTableId = getIntent().getLongExtra("tableId", -1);
        photoRecyclerView = findViewById(R.id.recyclerView);
        repairStatusView = findViewById(R.id.tv_repair_status);
        repairTypeView = findViewById(R.id.tv_repair_type);
        repairTimeView = findViewById(R.id.tv_repair_time);
        repairContentView = findViewById(R.id.tv_repair_content);
        repairAddressView = findViewById(R.id.tv_repair_address);
        phoneView = findViewById(R.id.tv_phone);

        //设置图片Adapter
        photoAdapter = new AttachmentAdapter(PersonMyRepairDetailActivity.this, null, 0);
        photoRecyclerView.setAdapter(photoAdapter);
        photoRecyclerView.setNestedScrollingEnabled(false);
        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        //点击联系电话
        phoneView.setOnClickListener(new RepairDetailClickListener(this));

        //加载报修详情数据
        showLoadingDialog("正在加载中...");

        //创建请求模型
        RepairDetailRequestModel requestModel = new RepairDetailRequestModel();
        requestModel.setTableId(repairTableId);
        requestModel.setInterfaceVersion(19000101L);

        //创建Api
        PersonHouseApi api = AppUtils.createApi(PersonHouseApi.class);
        // The response is handled by RepairDetailCallback, which holds this activity.
        api.getRepairDetail(requestModel).enqueue(new RepairDetailCallback(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code and grant results reach PermissionManager's shared instance; the
        // permission names are not passed on.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults);
    }

    /**
     * 加载图片
     */
    public final void loadImages(List<String> picList) {
        // Example: ids "a" and "b" give two URLs, imageUrlPrefix + "a" and imageUrlPrefix + "b". A
        // null or empty list builds no dialog and leaves the grid's click listener unchanged.
        List<String> imageUrls = new ArrayList<>();
        if (picList != null && picList.size() > 0) {
            for (int i = 0; i < picList.size(); i++) {
                StringBuilder builder = new StringBuilder(imageUrlPrefix);
                builder.append(picList.get(i));
                imageUrls.add(builder.toString());
            }
            // The binder loads each URL string into its ImageView with a square placeholder.
            // getTitle returns null, so pages carry no title.
            imageBanner = new ImagePagerDialog<>(getActivityContext(), imageUrls, new ImagePagerDialog.ImageBinder() {
                @Override
                public void loadImage(Object object, ImageView imageView) {
                    AppUtils.loadImage(getActivityContext(), object.toString(), imageView, R.mipmap.bg_defult_square);
                }

                @Override
                public String getTitle(Object object, int position) {
                    return null;
                }
            });
            //轮播点击监听
            photoAdapter.setItemClickListener(imageBanner);
        }
    }

    public void dialPhone(String phoneNumber) {
        Intent intent = new Intent();
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call,
        // so no call permission is needed.
        intent.setAction(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }
}
