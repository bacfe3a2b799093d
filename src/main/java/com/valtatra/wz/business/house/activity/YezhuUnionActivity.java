/*
 * Shows the owners' committee record for a project and lets the user call its contact, open its
 * member list or view its filing PDF. start passes projectCode. onCreate registers click handling,
 * shows the loading indicator and enqueues the info request with a YezhuUnionCallback bound to
 * this activity. fillUnion copies a model into the text views, while the union field is what the
 * click handlers and showCallDialog read, so those actions do nothing until that field is set. The
 * static helpers let code holding the activity post a DelayedTask, end the loading state or open
 * the call dialog.
 */
package com.valtatra.wz.business.house.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.house.api.HouseApi;
import app.house.listener.YezhuUnionCallback;
import app.house.listener.YezhuUnionQuitConsumer;
import app.network.config.FileUrlType;
import app.ui.dialog2.PermissionManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.PdfLoaderActivity;
import com.valtatra.wz.business.house.model.request.YezhuUnionInfoRequestModel;
import com.valtatra.wz.business.house.model.result.YezhuUnionInfoResultModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

/*业委会信息*/
public class YezhuUnionActivity extends BaseTitleActivity implements View.OnClickListener {
    public TextView eCodeText;
    public TextView nameText;
    public TextView addressText;
    public TextView establishDateText;
    public TextView contactPersonText;
    public TextView contactPhoneText;
    public TextView directorNameText;
    public TextView deputyDirectorText;
    public TextView memberCountText;
    public TextView alterMemberCountText;
    public TextView membersButton;
    public TextView documentButton;


    public String projectCode;
    public Dialog callDialog;

    /**
     * Committee record read by every click action; each handler returns early while it is null.
     */
    public YezhuUnionInfoResultModel.Union union;

    public static void applyPageState(YezhuUnionActivity activity, BaseTitleActivity.DelayedTask state) {
        activity.postDelayedTask(state);
    }

    public static void openCallDialog(YezhuUnionActivity activity) {
        activity.showCallDialog();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_yezhu_union;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
        setTitle("业委会信息");
        eCodeText = findViewById(R.id.e_code_text);
        nameText = findViewById(R.id.name_text);
        addressText = findViewById(R.id.address_text);
        establishDateText = findViewById(R.id.establish_date_text);
        contactPersonText = findViewById(R.id.contact_person_text);
        contactPhoneText = findViewById(R.id.contact_phone_text);
        contactPhoneText.setOnClickListener(this);
        directorNameText = findViewById(R.id.director_name_text);
        deputyDirectorText = findViewById(R.id.deputy_director_text);
        memberCountText = findViewById(R.id.member_count_text);
        alterMemberCountText = findViewById(R.id.alter_member_count_text);
        membersButton = findViewById(R.id.members_button);
        membersButton.setOnClickListener(this);
        documentButton = findViewById(R.id.document_button);
        documentButton.setOnClickListener(this);

        projectCode = getIntent().getStringExtra("projectCode");
        // Loading is shown before the request is sent; dismissLoadingDelayed, reachable through
        // reload, is the matching call in this class.
        showLoading();
        AppUtils.create(HouseApi.class)
                .getOwnersAssociationInfo(new YezhuUnionInfoRequestModel(projectCode))
                .enqueue(new YezhuUnionCallback(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults);
    }

    public static void start(Context context, String projectCode) {
        Intent intent = new Intent(context, YezhuUnionActivity.class);

        intent.putExtra("projectCode", projectCode);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Displays only the passed model and does not assign the union field; a null model leaves
     * every view unchanged.
     */
    public final void fillUnion(YezhuUnionInfoResultModel.Union union) {
        if (union == null) return;
        eCodeText.setText(union.geteCode());
        nameText.setText(union.getTheName());
        addressText.setText(union.getTheAddress());

        // An empty or missing date leaves the view's existing text. Otherwise the text is parsed
        // as yyyy/MM/dd hh:mm:ss and rewritten as yyyy-MM-dd, which drops the time.
        if (!TextUtils.isEmpty(union.getDateOfEstablishment())) {
            establishDateText.setText(AppUtils.formatDate(union.getDateOfEstablishment(),
                    "yyyy/MM/dd hh:mm:ss", "yyyy-MM-dd"));
        }
        contactPersonText.setText(union.getContactPerson());
        contactPhoneText.setText(union.getContactPhone());
        directorNameText.setText(union.getDirectorName());
        deputyDirectorText.setText(union.getDeputyDirectorName());
        // Counts are turned into strings first, because setText given an int would look it up as a
        // string resource id.
        memberCountText.setText(union.getNoOfmembers() + "");
        alterMemberCountText.setText(union.getNoOfAlterMembers() + "");
    }

    /**
     * Only ends the loading state started in onCreate; it sends no new request.
     */
    public static void reload(YezhuUnionActivity activity) {
        activity.dismissLoadingDelayed();
    }

    /**
     * Reads union.getContactPhone both when building the dialog and when Call is pressed, so union
     * must be non-null. onClick checks this before getting here.
     */
    public final void showCallDialog() {
        callDialog = AppUtils.createDialog(this, null, union.getContactPhone(), "取消", "呼叫", v -> {
                    AppUtils.dismissDialog(callDialog);
                }, v -> {
                    AppUtils.dismissDialog(callDialog);
                    // 跳转拨打电话
                    Intent phoneIntent = new Intent("android.intent.action.CALL");
                    phoneIntent.setData(Uri.parse("tel:" + union.getContactPhone()));
                    startActivity(phoneIntent);
                }
        );
        AppUtils.showDialog(callDialog);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contact_phone_text:
                // Two permission steps happen here. First the phonePermissions group goes through
                // PermissionManager, which this activity feeds from onRequestPermissionsResult.
                // Then CALL_PHONE itself is checked, which ACTION_CALL needs.
                PermissionManager.getInstance().requestPermissions(this,
                        PermissionManager.phonePermissions, new PermissionManager.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                if (union == null) return;

                                // A null or empty phone number does nothing, so no dialog appears
                                // for a contact without a number.
                                if (union.getContactPhone() != null
                                        && !"".equals(union.getContactPhone())) {

                                    if (AppUtils.hasPermission(getActivityContext(), Manifest.permission.CALL_PHONE)) {
                                        showCallDialog();
                                    } else {
                                        // When CALL_PHONE is still missing, it is requested
                                        // through RxPermissions and the outcome goes to a
                                        // YezhuUnionQuitConsumer holding this activity.
                                        new RxPermissions(YezhuUnionActivity.this)
                                                .request(Manifest.permission.CALL_PHONE)
                                                .subscribe(new YezhuUnionQuitConsumer(YezhuUnionActivity.this));
                                    }
                                }
                            }

                            // Refusal is ignored and no message is shown.
                            @Override
                            public void onDenied() {
                            }
                        });

                break;
            case R.id.members_button:
                if (union == null) return;
                // The committee's eCode becomes the unionCode extra that YezhuUnionMembersActivity
                // sends in its member request.
                YezhuUnionMembersActivity.start(getActivityContext(), union.geteCode());
                break;
            case R.id.document_button:
                if (union == null) return;
                // The PDF URL is the attachment base URL with the association UUID appended.
                // Without a UUID, a toast reports that no information exists.
                if (!TextUtils.isEmpty(union.getoAssociationCodeUUid())) {
                    PdfLoaderActivity.start(getActivityContext(),
                            FileUrlType.ATTACHMENT.getUrl()
                                    + union.getoAssociationCodeUUid(),
                            "业委会备案");
                } else {
                    AppUtils.showToast("暂无信息", null);
                }
                break;
        }
    }


}
