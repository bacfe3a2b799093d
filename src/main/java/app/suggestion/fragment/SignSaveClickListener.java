/*
 * Submit handler for the attachment page. It refuses to send until a signature exists, then shows
 * a loading dialog and fills the request body with the attachment list and a fresh rendering of
 * the signature view. It then enqueues the upload, and SaveResultCallback closes the loading
 * dialog and handles the reply.
 */
package app.suggestion.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import app.suggestion.api.SuggestionApi;
import app.ui.dialog2.LoadingDialogUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.suggestion.body.SuggestSaveAttachRequestBody;

import app.util.AppUtils;

public class SignSaveClickListener implements View.OnClickListener {
    public final SuggestionAttachFragment fragment;

    public SignSaveClickListener(SuggestionAttachFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // signBase64 is set only by the signature screen's result, so an untouched signature area
        // gets a toast asking the user to sign.
        if (TextUtils.isEmpty(fragment.signBase64)) {
            AppUtils.showToast("请点击签字区签字", null);
        } else {
            SuggestionAttachFragment theFragment = fragment;

            LoadingDialogUtils.showLoading(theFragment.getContext(), R.string.loading);

            theFragment.attachmentRequest.setSmAttachements(theFragment.attachments);
            SuggestSaveAttachRequestBody requestBody = theFragment.attachmentRequest;

            // Render the signature view onto a white bitmap
            View view = theFragment.signImage;
            int width = view.getWidth();
            int height = view.getHeight();
            // The view must already be laid out, because a zero width or height makes createBitmap
            // throw.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            view.layout(view.getLeft(), view.getTop(), view.getLeft() + width, view.getTop() + height);
            view.draw(canvas);
            // This replaces the sign value stored by onActivityResult with the rendered view drawn
            // over the white background.
            requestBody.setHomeownerSign(AppUtils.bitmapToBase64(bitmap));
            AppUtils.createService(SuggestionApi.class).uploadSuggestAttach(theFragment.attachmentRequest).enqueue(new SaveResultCallback(theFragment));
        }
    }
}
