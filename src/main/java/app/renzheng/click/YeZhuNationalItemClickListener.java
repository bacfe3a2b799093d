/*
 * Applies the ID card type picked from the popup list to the owner screen, then shows or hides the
 * photo rows and the liveness button to match it.
 */
package app.renzheng.click;

import android.view.View;
import android.widget.AdapterView;

import com.valtatra.wz.business.renzheng.activity.RenZhengYeZhuActivity;

public class YeZhuNationalItemClickListener implements AdapterView.OnItemClickListener {
    public final RenZhengYeZhuActivity activity;

    public YeZhuNationalItemClickListener(RenZhengYeZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position indexes nationalityAdapter's items, so the list must be backed by that
        // adapter. The chosen type is shown in nameLabel.
        activity.idCardType = activity.nationalityAdapter.items.get(i).toString();
        activity.nameLabel.setText(activity.idCardType);
        activity.popupWindow.dismiss();
        // For "居民身份证", nationality is fixed to "中国", and isSubmitting false blocks
        // YeZhuNationalSelectClickListener from opening the nationality list. Any other type sets
        // it true and shows both photo rows and the liveness button.
        if ("居民身份证".equals(activity.idCardType)) {
            activity.nationality = "中国";
            activity.nationalityText.setText("中国");
            activity.nameLabel.setText(activity.idCardType);
            activity.isSubmitting = false;
            activity.backPhotoRow.setVisibility(View.GONE);
            activity.frontPhotoRow.setVisibility(View.GONE);
            activity.livenessButton.setVisibility(View.GONE);
        } else {
            activity.isSubmitting = true;
            activity.backPhotoRow.setVisibility(View.VISIBLE);
            activity.frontPhotoRow.setVisibility(View.VISIBLE);
            activity.livenessButton.setVisibility(View.VISIBLE);
        }
    }
}
