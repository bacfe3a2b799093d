/*
 * Shows one repair record read-only. onCreate reads tableId from the intent, or -1 if it is
 * absent, and sets up a four-column photo grid whose adapter starts without items. It then shows a
 * loading dialog and requests the record from PersonHouseApi.getRepairDetail, passing this
 * activity to HouseBaoYangDetailCallback. showImages turns attachment ids into full URLs and
 * builds the pager dialog that the grid opens on item click. dismissLoading and getActivityContext
 * are static forwarders that take the activity as an argument.
 */
package com.valtatra.wz.business.house.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.house.listener.HouseBaoYangDetailCallback;
import app.personal.adapter.AttachmentAdapter;
import app.api.personal.PersonHouseApi;
import app.network.config.ApiEnvironment;
import app.ui.dialog.ImagePagerDialog;

import com.valtatra.wz.R;
import com.valtatra.wz.business.personal.model.request.RepairDetailRequestModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 报修详情
 *
 */
public class HouseBaoYangDetailActivity extends BaseTitleActivity {

    public RecyclerView photoRecycler;
    public AttachmentAdapter photoAdapter;

    public TextView nameView, phoneView, descriptionView, dateView, addressView, areaView;
    /**
     * Prefix for attachment images. showImages appends each attachment id to form the full URL.
     */
    public String imageBaseUrl = ApiEnvironment.PRODUCT.getApiBaseUrl() + "/EstateManagement/version/1/SmAttachments?alfrescoFileUuid=";

    public ImagePagerDialog imageBanner;
    public long tableId;

    public static void dismissLoading(HouseBaoYangDetailActivity activity) {
        activity.dismissLoadingDelayed();
    }

    public static Context getActivityContext(HouseBaoYangDetailActivity activity) {
        return activity.getActivityContext();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_house_bao_yang_detail;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBackgroundColor(R.color.title_bar_color);
        setTitle("报修详情");

        // Defaults to -1 when the extra is missing, and that value is still sent in the request.
        tableId = getIntent().getLongExtra("tableId", -1);

        photoRecycler = findViewById(R.id.ms_recycler_photo);
        nameView = findViewById(R.id.ms_name);
        phoneView = findViewById(R.id.ms_phone);

        descriptionView = findViewById(R.id.ms_description);
        dateView = findViewById(R.id.ms_date);
        addressView = findViewById(R.id.ms_address);
        areaView = findViewById(R.id.ms_area);

        photoAdapter = new AttachmentAdapter(this,null,0);
        photoRecycler.setAdapter(photoAdapter);
        photoRecycler.setNestedScrollingEnabled(false);
        photoRecycler.setLayoutManager(new GridLayoutManager(this, 4));

        // Shown before the asynchronous request is queued, so it is visible while the reply is
        // pending.
        showLoadingDialog("正在加载中...");

        RepairDetailRequestModel requestModel = new RepairDetailRequestModel();
        requestModel.setTableId(tableId);
        requestModel.setInterfaceVersion(19000101);
        PersonHouseApi houseApi = AppUtils.createApi(PersonHouseApi.class);
        houseApi.getRepairDetail(requestModel).enqueue(new HouseBaoYangDetailCallback(this));

    }

    /**
     * Maps each id to imageBaseUrl + id, keeping the order. A null list gives an empty pager. Each
     * call builds a new dialog and replaces the adapter's click listener with it. Titles are
     * always null.
     */
    public final void showImages(List<String> photoUrlPaths) {

        List<Object> imageUrls = new ArrayList<>();

        if(photoUrlPaths != null) {
            for (int i = 0; i < photoUrlPaths.size(); i++) {
                imageUrls.add(imageBaseUrl + photoUrlPaths.get(i));
            }
        }

        imageBanner = new ImagePagerDialog(HouseBaoYangDetailActivity.this.getActivityContext(), imageUrls, new ImagePagerDialog.ImageBinder() {
            @Override
            public String getTitle(Object model, int position) {
                return null;
            }

            @Override
            public void loadImage(Object model, ImageView view) {
                // The model is the full URL string built above. The placeholder image shows until
                // loading finishes.
                String url = model.toString();
                AppUtils.loadImage(HouseBaoYangDetailActivity.this.getActivityContext(), url, view, R.mipmap.image_placeholder);
            }
        });
        photoAdapter.setItemClickListener(imageBanner);
    }

}
