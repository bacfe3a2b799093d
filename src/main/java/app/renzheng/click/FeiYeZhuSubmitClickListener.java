/*
 * Validates the non-owner real-name form and then submits it through
 * RenZhengFeiYeZhuActivity.submitRealNameInfo. It reads the chosen ID type, nationality, text
 * fields and photo paths straight from the activity's fields, so they must be filled before the
 * click. A resident ID submits at once. Any other ID type must have both photos and passes through
 * a confirmation dialog first.
 */
package app.renzheng.click;

import android.content.DialogInterface;
import android.view.View;

import app.ui.dialog.ConfirmDialog;
import app.util.AppUtils;
import com.valtatra.wz.R;
import com.valtatra.wz.business.renzheng.activity.RenZhengFeiYeZhuActivity;

public class FeiYeZhuSubmitClickListener implements View.OnClickListener {
	public final RenZhengFeiYeZhuActivity activity;

	public FeiYeZhuSubmitClickListener(RenZhengFeiYeZhuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Checks run in a fixed order and stop at the first failure, so each click shows at most
		// one toast.
		if (null == activity.idCardType) {
			AppUtils.showToast("请选择证件类型", null);
			return;
		}
		if (null == activity.nationality) {
			AppUtils.showToast("请选择国籍", null);
			return;
		}
		// Only an exactly empty field is rejected. Input made only of spaces passes this check.
		if ("".equals(activity.nameEdit.getText().toString())) {
			AppUtils.showToast("请输入姓名", null);
			return;
		}
		if ("".equals(activity.idNumberEdit.getText().toString())) {
			AppUtils.showToast("请输入证件号码", null);
			return;
		}
		if ("".equals(activity.phoneEdit.getText().toString())) {
			AppUtils.showToast("请输入手机号", null);
			return;
		}

		if (!"居民身份证".equals(activity.idCardType)) {
			// Photo paths are needed only for non-resident ID types. A null path and an empty path
			// are both treated as missing.
			if (null == activity.frontPhotoPath || "".equals(activity.frontPhotoPath)) {
				AppUtils.showToast("请上传证件照正面图片", null);
				return;
			}
			if (null == activity.backPhotoPath || "".equals(activity.backPhotoPath)) {
				AppUtils.showToast("请上传证件照反面图片", null);
				return;
			}
		}

		// 非居民身份证需先确认提示再提交
		if (!"居民身份证".equals(activity.idCardType)) {
			// Only onFirstClick ("确定") submits. "返回" and a dismiss just close the dialog, and
			// nothing is sent.
			ConfirmDialog dialog = new ConfirmDialog(activity, R.layout.dialog_confirm,
					"当前证件类型为非居民身份证类型，提交后需带相关证件前往所在社区居委会进行人工审核。", "确定", "返回",
					new ConfirmDialog.ConfirmCallback() {
						@Override
						public void onFirstClick(DialogInterface dialogInterface) {
							dialogInterface.dismiss();
							// Dismisses before submitting, so the dialog is closed whatever the
							// submission then does.
							RenZhengFeiYeZhuActivity.submitRealNameInfo(activity);
						}

						@Override
						public void onDismiss(DialogInterface dialogInterface) {
							dialogInterface.dismiss();
						}

						@Override
						public void onSecondClick(DialogInterface dialogInterface) {
							dialogInterface.dismiss();
						}
					});
			// Shows the underlying dialog held by ConfirmDialog, not the wrapper.
			AppUtils.showDialog(dialog.dialog);
		} else {
			// A resident ID skips the dialog and submits right away.
			RenZhengFeiYeZhuActivity.submitRealNameInfo(activity);
		}
	}
}
