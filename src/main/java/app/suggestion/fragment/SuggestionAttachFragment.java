/*
 * Attachment page of the suggestion flow: a four-column grid of picked images plus a signature
 * area and a submit button. Each picked bitmap becomes a base64 attachment in the adapter. Tapping
 * the signature opens the signing screen, and its result is kept in signBase64 and in the request
 * body. SignSaveClickListener reads these fields to build and send attachmentRequest. Storage
 * permission results go back to PermissionManager for the picker that AttachmentItemListener
 * started.
 */
package app.suggestion.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.suggestion.adapter.SuggestionAttachEditAdapter;
import app.ui.dialog2.PermissionManager;
import app.ui.fragment.ImagePickFragment;

import com.valtatra.wz.R;
import com.valtatra.wz.business.suggestion.body.SuggestSaveAttachRequestBody;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SuggestionAttachFragment extends ImagePickFragment {
    /**
     * Given to the adapter at creation and handed to the request body by SignSaveClickListener as
     * the attachment list.
     */
    public List<SuggestSaveAttachRequestBody.Attachement> attachments = new ArrayList<>();
    public SuggestionAttachEditAdapter attachmentAdapter;
    public RecyclerView recyclerView;

    /**
     * One body per fragment; the signature and attachments are written into it before upload.
     */
    public SuggestSaveAttachRequestBody attachmentRequest = new SuggestSaveAttachRequestBody();

    public ImageView signImage;
    public TextView signHint;
    /**
     * Empty until the signing screen returns, and SignSaveClickListener blocks submission while it
     * is empty.
     */
    public String signBase64;

    public Button submitButton;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_suggestion_attach;
    }

    /**
     * There is nothing to fetch, so the page starts with an empty grid.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void initViews(View v, Bundle savedInstanceState) {
        recyclerView = v.findViewById(R.id.recyclerView);
        signImage = v.findViewById(R.id.img_sign);
        signHint = v.findViewById(R.id.text_sign_hint);
        submitButton = v.findViewById(R.id.btn_submit);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Nested scrolling is off so the grid moves with its scrolling parent instead of scrolling
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);
        attachmentAdapter = new SuggestionAttachEditAdapter(getContext(), (attachments));
        recyclerView.setAdapter(attachmentAdapter);
        // Grid child taps go to AttachmentItemListener, signature taps to SignClickListener and
        // submit taps to SignSaveClickListener.
        attachmentAdapter.setItemClickListener(new AttachmentItemListener(this));
        signImage.setOnClickListener(new SignClickListener(this));
        submitButton.setOnClickListener(new SignSaveClickListener(this));
    }

    @Override
    public void onImagePicked(Bitmap bitmap, int requestCode) {
        // Each picked image becomes an attachment with extension .jpg whose file name is the pick
        // time in milliseconds.
        SuggestSaveAttachRequestBody.Attachement attachement = new SuggestSaveAttachRequestBody.Attachement();
        attachement.setFileStr(AppUtils.bitmapToBase64(bitmap));
        attachement.setFileExt(".jpg");
        attachement.setFileName(System.currentTimeMillis() + "");
        attachmentAdapter.addItems(Collections.singletonList(attachement));
        int adapterCount = attachmentAdapter.getItemCount();
        // Hide the trailing cell once ten items are reached
        if (adapterCount >= 10) {
            recyclerView.findViewHolderForAdapterPosition(adapterCount - 1).itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from SignClickListener. The extra "base64" holds the signature as
        // base64, which is stored for upload, decoded for display, and makes the hint go away.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            signBase64 = data.getStringExtra("base64");
            attachmentRequest.setHomeownerSign(signBase64);
            signImage.setImageBitmap(AppUtils.base64ToBitmap(signBase64));
            signHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards each permission result to the shared PermissionManager, which calls the
        // callback registered when the add cell was tapped.
        PermissionManager permissionManager = PermissionManager.getInstance();
        getActivity();
        permissionManager.onRequestPermissionsResult(requestCode, grantResults);
    }
}
