/*
 * Applies the ID card type picked from the popup list to the non-owner screen, then switches the
 * form between the resident-ID layout and the layout with photo fields.
 */
package app.renzheng.click;

import android.view.View;
import android.widget.AdapterView;

import com.valtatra.wz.business.renzheng.activity.RenZhengFeiYeZhuActivity;

public class FeiYeNationalItemClickListener implements AdapterView.OnItemClickListener {
    public final RenZhengFeiYeZhuActivity activity;

    public FeiYeNationalItemClickListener(RenZhengFeiYeZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position indexes activity.adapter's items, so the list view must be backed by that
        // adapter.
        activity.idCardType = activity.adapter.items.get(i).toString();
        activity.nationalityText.setText(activity.idCardType);
        activity.popupWindow.dismiss();
        // For "居民身份证", nationality is fixed to "中国", and stateFlag false stops
        // FeiYeNationalSelectClickListener from opening the nationality list. Any other type
        // enables that list and shows the photo areas and the submit button.
        if ("居民身份证".equals(activity.idCardType)) {
            activity.nationality = "中国";
            activity.nationalView.setText("中国");
            activity.nationalityText.setText(activity.idCardType);
            activity.stateFlag = false;
            activity.frontPhotoArea.setVisibility(View.GONE);
            activity.backPhotoArea.setVisibility(View.GONE);
            activity.submitButton.setVisibility(View.GONE);
        } else {
            activity.stateFlag = true;
            activity.frontPhotoArea.setVisibility(View.VISIBLE);
            activity.backPhotoArea.setVisibility(View.VISIBLE);
            activity.submitButton.setVisibility(View.VISIBLE);
        }
    }
}
