/*
 * Runs the personal-center screen: it binds each menu row to a click handler, shows the signed-in
 * account's avatar and badges, and lets the user replace the avatar. The account lives in config,
 * which loadUserInfo reloads from AccountStorage on each resume or unhide, paints at once through
 * refreshUserView, then refreshes from the server and saves back. Most row handlers share one
 * gate: no account opens NotLoginActivity, an ownerState other than 1 opens
 * PersonRenZhengTiShiActivity, and otherwise the row's own screen opens. Changing the avatar runs
 * from a permission request to a bottom dialog, then gallery or camera, then onActivityResult, and
 * ends in uploadHeadPicture, which sends the image as Base64 and stores the returned picture id.
 */
package app.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.account.listener.LogoutCallback;
import app.account.manager.AccountManager;
import app.account.model.AccountModel;
import app.account.storage.AccountStorage;
import app.activity.ActivityStack;
import app.api.personal.PersonHouseApi;
import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.env.AppEnvironment;
import app.house.api.HouseApi;
import app.house.dialog.ProjectPickerDialog;
import app.network.config.ApiEnvironment;
import app.page.query.VersionedRequest;
import app.ui.dialog2.LogUtils;
import app.ui.dialog2.PermissionManager;
import app.ui.fragment.LazyLoadFragment;

import app.preview.FileViewerBuilder;

import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.house.model.EmpjProjectInfoApp;
import com.valtatra.wz.business.house.model.result.HouseListData;
import com.valtatra.wz.business.login.activity.AccountLoginActivity;
import com.valtatra.wz.business.personal.activity.MyAuthorizationCodeActivity;
import com.valtatra.wz.business.personal.activity.MyPassDzActivity;
import com.valtatra.wz.business.personal.activity.MyTenantsActivity;
import com.valtatra.wz.business.personal.activity.NotLoginActivity;
import com.valtatra.wz.business.personal.activity.PersonHouseActivity;
import com.valtatra.wz.business.personal.activity.PersonKfzxActivity;
import com.valtatra.wz.business.personal.activity.PersonMyRepairActivity;
import com.valtatra.wz.business.personal.activity.PersonRenZhengActivity;
import com.valtatra.wz.business.personal.activity.PersonRenZhengTiShiActivity;
import com.valtatra.wz.business.personal.activity.PersonWxzjActivity;
import com.valtatra.wz.business.personal.activity.PersonYszcActivity;
import com.valtatra.wz.business.personal.activity.PersonZanWeiKaiFangActivity;
import com.valtatra.wz.business.personal.model.request.UpdateHeadPicRequestModel;
import com.valtatra.wz.business.renzheng.model.result.UpdateResultModel;
import com.valtatra.wz.business.suggestion.activity.SuggestionActivity;
import com.valtatra.wz.business.vote.activity.DecisionsActivity;

import java.io.File;
import java.util.List;

public class PersonalFragment extends LazyLoadFragment {
    /**
     * Created by the first showProgress call and reused afterwards; both upload callbacks dismiss
     * it.
     */
    private Dialog loadingDialog = null;

    // 头像操作弹窗
    private Dialog photoPickDialog;

    private ImageView headAvatarView;
    private View houseItem;// 我的房屋
    private View kfzxItem;
    private View passItem;// 我的通行证
    /**
     * Prefix for avatar images built from the PRODUCT environment's base address; a head-picture
     * id is appended, so id "abc" becomes this prefix followed directly by "abc".
     */
    private String headPicBaseUrl = ApiEnvironment.PRODUCT.getApiBaseUrl() + "/EstateManagement/version/1/SmAttachments?alfrescoFileUuid=";
    /**
     * Shown only when realNameState equals 1, hidden for any other value.
     */
    private ImageView realNameBadge;
    /**
     * Shown only when ownerState equals 1, hidden for any other value.
     */
    private ImageView ownerBadge;
    private View zanweiItem0;
    private View zanweiItem1;

    private View zanweiItem2;

    private View renzhengItem;// 我的认证
    private View wxzjItem;
    private View logoutButton;
    private View tenantsOwnerItem;
    private View tenantsItem;
    private View repairItem;// 我的报修
    private View decisionsItem;
    private View suggestionItem;

    private View yszcItem;
    /**
     * Last full avatar address set by refreshUserView, a successful server refresh or a successful
     * upload; the "view large image" action shows whatever this holds.
     */
    private String headPicUrl;
    private View authCodeItem;// 我的授权码
    /**
     * Absolute path of the file launchCamera asked the camera to write; onActivityResult reads it
     * back to upload the photo.
     */
    private String cameraImagePath;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    public void onResume() {
        // Reloads the account each time the screen resumes, so badges and avatar follow what
        // storage and the server hold at that moment.
        super.onResume();
        System.out.println("3-----");
        loadUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Fragments switched with show/hide get no onResume, so becoming visible again triggers
        // the same reload here.
        if (!hidden) {
            System.out.println("1-----");
            loadUserInfo();
        }

    }

    @Override
    public void initViews(View root, Bundle savedInstanceState) {
        // Looks up every row and wires its handler; handlers read config when clicked, not when
        // wired, so they follow later reloads.
        kfzxItem = root.findViewById(R.id.kfzx_linearLayout);
        authCodeItem = root.findViewById(R.id.auth_code_linearLayout);
        houseItem = root.findViewById(R.id.house_linearLayout);
        passItem = root.findViewById(R.id.pass_linearLayout);
        realNameBadge = root.findViewById(R.id.iv_real_name_badge);
        ownerBadge = root.findViewById(R.id.iv_owner_badge);
        zanweiItem0 = root.findViewById(R.id.zanwei0_linearLayout);
        zanweiItem2 = root.findViewById(R.id.zanwei2_linearLayout);
        zanweiItem1 = root.findViewById(R.id.zanwei1_linearLayout);
        renzhengItem = root.findViewById(R.id.renzheng_linearLayout);
        wxzjItem = root.findViewById(R.id.wxzj_linearLayout);
        logoutButton = root.findViewById(R.id.tv_logout);
        tenantsOwnerItem = root.findViewById(R.id.home_user_linerLayout);
        tenantsItem = root.findViewById(R.id.tenants_linerLayout);

        suggestionItem = root.findViewById(R.id.suggestion_linearLayout);
        // Suggestions are for owners only: the handler loads the project list and decides which
        // project the suggestion belongs to.
        suggestionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null config means no signed-in account, so the login-required screen opens
                // instead.
                AccountModel user = config;
                if (user == null) {
                    NotLoginActivity.start(getContext());
                } else {
                    if (config.getOwnerState() == 1) {
                        AppUtils.createApi(HouseApi.class)
                                .loadProjectList(new VersionedRequest())
                                .enqueue(new ResponseCallback() {
                                    @Override
                                    public void onError(String msg) {
                                        AppUtils.showToast(msg, null);
                                    }

                                    @Override
                                    public void onSuccess(ApiResult data) {
                                        // The reply can arrive after the fragment is detached,
                                        // when getContext would return null, so the result is
                                        // dropped.
                                        if (!PersonalFragment.this.isAdded()) {
                                            return;
                                        }
                                        HouseListData response = (HouseListData) data;
                                        if (response != null) {
                                            LogUtils.log(AppUtils.toJson(response));

                                            if (response.isOk()) {
                                                List<EmpjProjectInfoApp> projectInfoList = response.getEmpjProjectInfoAppList();
                                                // A null or empty list ends here with no screen and
                                                // no message; one project skips the picker, more
                                                // than one shows it.
                                                if (projectInfoList != null && projectInfoList.size() != 0) {
                                                    if (projectInfoList.size() == 1) {
                                                        // With exactly one project its eCode goes straight
                                                        // to the suggestion screen.
                                                        SuggestionActivity.start(getContext(),
                                                                projectInfoList.get(0).geteCode());
                                                    } else {
                                                        // The picker reports the chosen project to
                                                        // SuggestionPickListener, which opens the suggestion
                                                        // screen for that project's eCode.
                                                        ProjectPickerDialog dialog = new ProjectPickerDialog(
                                                                getContext(), projectInfoList,
                                                                new SuggestionPickListener(PersonalFragment.this));
                                                        AppUtils.showDialog(dialog.dialog);
                                                    }
                                                }
                                            } else {
                                                // The server answered but refused; its info text is
                                                // shown as a toast.
                                                AppUtils.showToast(response.getInfo(), null);
                                            }
                                        }
                                    }
                                });
                    } else {
                        PersonRenZhengTiShiActivity.start(getContext());
                    }
                }
            }
        });

        decisionsItem = root.findViewById(R.id.decisions_linearLayout);
        // Same gate as the house row: login first, then ownerState must be 1.
        decisionsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountModel user = config;
                if (user == null) {
                    NotLoginActivity.start(getContext());
                } else {
                    if (config.getOwnerState() == 1) {
                        DecisionsActivity.start(getContext());
                    } else {
                        PersonRenZhengTiShiActivity.start(getContext());
                    }
                }
            }
        });

        // Opens the tenants screen with type 1; the next row opens the same screen with type 2.
        tenantsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountModel user = config;
                if (user == null) {
                    NotLoginActivity.start(getContext());
                } else {
                    if (config.getOwnerState() == 1) {
                        MyTenantsActivity.startWithType(getContext(), 1);
                    } else {
                        PersonRenZhengTiShiActivity.start(getContext());
                    }
                }
            }
        });
        // Same gate and screen as the tenants row, but started with type 2.
        tenantsOwnerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountModel user = config;
                if (user == null) {
                    NotLoginActivity.start(getContext());
                } else {
                    if (config.getOwnerState() == 1) {
                        MyTenantsActivity.startWithType(getContext(), 2);

                    } else {
                        PersonRenZhengTiShiActivity.start(getContext());
                    }
                }
            }
        });

        repairItem = root.findViewById(R.id.repair_linearLayout);
        repairItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountModel user = config;
                if (user == null) {
                    NotLoginActivity.start(getContext());
                } else {
                    // Unlike the other gated rows, repair also accepts a verified tenant, so
                    // either ownerState or tenantState equal to 1 passes.
                    if (config.getOwnerState() == 1 || config.getTenantState() == 1) {
                        PersonMyRepairActivity.start(getContext());
                    } else {
                        PersonRenZhengTiShiActivity.start(getContext());
                    }
                }
            }
        });
        // The avatar doubles as the entry point for changing it.
        headAvatarView = root.findViewById(R.id.iv_head_avatar);
        TextView userNameView = root.findViewById(R.id.tv_user_name);
        TextView phoneNumberView = root.findViewById(R.id.tv_phone_number);

        // Opens without any login check.
        kfzxItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonKfzxActivity.start(getContext());
            }
        });

        // Order is login check, then storage permissions, then the photo dialog; a denied
        // permission does nothing and shows no message.
        headAvatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountModel user = config;
                if (user == null) {
                    NotLoginActivity.start(getContext());
                } else {
                    PermissionManager.getInstance().requestPermissions(PersonalFragment.this,
                            PersonalFragment.this.getActivity(), PermissionManager.storagePermissions,
                            new PermissionManager.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    showPhotoDialog();
                                }

                                @Override
                                public void onDenied() {
                                }
                            });
                }
            }
        });

        // Owners open their house list at index 0; others are sent to the verification prompt.
        houseItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountModel user = config;
                if (user == null) {
                    NotLoginActivity.start(getContext());
                } else {
                    if (config.getOwnerState() == 1) {
                        PersonHouseActivity.start(getContext(), 0);
                    } else {
                        PersonRenZhengTiShiActivity.start(getContext());
                    }
                }
            }
        });

        // Location permission is requested before the login check, so a signed-out user still sees
        // the permission prompt before being sent to log in.
        passItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionManager.getInstance().requestPermissions(PersonalFragment.this,
                        PersonalFragment.this.getActivity(), PermissionManager.locationPermissions,
                        new PermissionManager.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                AccountModel user = config;
                                if (user == null) {
                                    NotLoginActivity.start(getContext());
                                } else {
                                    MyPassDzActivity.start(getContext());
                                }
                            }

                            @Override
                            public void onDenied() {
                            }
                        });
            }
        });

        // The three zanwei rows open the same screen with indexes 0, 1 and 2, with no login check.
        zanweiItem0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonZanWeiKaiFangActivity.start(getContext(), 0);
            }
        });
        zanweiItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonZanWeiKaiFangActivity.start(getContext(), 2);
            }
        });
        zanweiItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonZanWeiKaiFangActivity.start(getContext(), 1);
            }
        });

        // Needs only a signed-in account, not owner state, since this row leads to verification
        // itself.
        renzhengItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountModel user = config;
                if (user == null) {
                    NotLoginActivity.start(getContext());
                } else {
                    PersonRenZhengActivity.start(getContext());
                }

            }
        });
        // Owner gate, same as the house row.
        wxzjItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountModel user = config;
                if (user == null) {
                    NotLoginActivity.start(getContext());
                } else {
                    if (config.getOwnerState() == 1) {
                        PersonWxzjActivity.start(getContext());
                    } else {
                        PersonRenZhengTiShiActivity.start(getContext());
                    }
                }
            }
        });

        // Opens without any login check.
        yszcItem = root.findViewById(R.id.yszc_linearLayout);
        yszcItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonYszcActivity.start(getContext());
            }
        });

        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No callback is passed, so the steps below run as soon as the call returns.
                AccountManager.getInstance().logout((LogoutCallback) null);
                // Closes every tracked activity, so the login screen is started from
                // AppEnvironment.context rather than from this fragment's context.
                ActivityStack.getInstance().finishAll();
                AccountLoginActivity.start(AppEnvironment.context);
                AppUtils.showToast("退出成功！", null);
            }
        });
        // Same owner gate, written with an early return instead of nesting.
        authCodeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountModel user = config;
                if (user == null) {
                    NotLoginActivity.start(getContext());
                    return;
                }
                if (user.getOwnerState() == 1) {
                    MyAuthorizationCodeActivity.start(getContext());
                } else {
                    PersonRenZhengTiShiActivity.start(getContext());
                }
            }
        });

        // Paints whatever config holds once the views exist; a null config leaves the layout's
        // defaults.
        refreshUserView();

    }

    // 刷新用户界面
    private void refreshUserView() {
        // Without an account the avatar and badges keep their layout defaults.
        if (config == null) {
            return;
        }
        // Kept in headPicUrl as well, so "view large image" shows the same picture as the avatar.
        headPicUrl = headPicBaseUrl + config.getHeadPicture();
        AppUtils.loadImage(getContext(), headPicBaseUrl + config.getHeadPicture(), headAvatarView, R.mipmap.icon_changyongtupian);
        if (config.getRealNameState() == 1) {
            realNameBadge.setVisibility(View.VISIBLE);
        } else {
            realNameBadge.setVisibility(View.GONE);
        }
        if (config.getOwnerState() == 1) {
            ownerBadge.setVisibility(View.VISIBLE);
        } else {
            ownerBadge.setVisibility(View.GONE);
        }
    }

    // 加载用户信息
    public void loadUserInfo() {
        // Storage is read first and may return null, for example after a logout.
        config = AccountStorage.getInstance().loadAccount();
        // Draws the stored data straight away, before the server replies, so the screen is not
        // blank while waiting.
        refreshUserView();
        if (config == null) {
            return;
        }
        // Only a signed-in account asks the server for fresh user data.
        AppUtils.createApi(PersonHouseApi.class).refreshUserInfo(new VersionedRequest()).enqueue(new ResponseCallback() {
            @Override
            public void onError(String msg) {
                AppUtils.showToast(msg, null);
            }

            @Override
            public void onSuccess(ApiResult data) {
                // The reply is used as an AccountModel; a null reply is ignored silently.
                AccountModel response = (AccountModel) data;
                if (response != null) {
                    LogUtils.log(AppUtils.toJson(response));
                    if (response.isOk()) {
                        // 检查手机号是否相同
                        if (config.getPhoneNumber() != null && !config.getPhoneNumber().equals(response.getPhoneNumber())) {
                            ActivityStack.getInstance().finishAll();
                            AccountLoginActivity.start(AppEnvironment.context);
                            return;
                        }
                        // Badges follow the server reply here, not config.
                        if (response.getRealNameState() == 1) {
                            realNameBadge.setVisibility(View.VISIBLE);
                        } else {
                            realNameBadge.setVisibility(View.GONE);
                        }
                        if (response.getOwnerState() == 1) {
                            ownerBadge.setVisibility(View.VISIBLE);
                        } else {
                            ownerBadge.setVisibility(View.GONE);
                        }

                        // config itself is not replaced here; the saved account reaches config on
                        // the next loadUserInfo call.
                        headPicUrl = headPicBaseUrl + response.getHeadPicture();
                        AppUtils.loadImage(getContext(), headPicBaseUrl + response.getHeadPicture(), headAvatarView, R.mipmap.icon_morentouxiang);

                        // 更新全局变量和缓存
                        AccountStorage.getInstance().saveAccount(response);
                    } else {
                        // The server refused; its info text is shown as a toast.
                        AppUtils.showToast(response.getInfo(), null);
                    }
                }
            }
        });
    }

    // 显示头像操作弹窗
    private void showPhotoDialog() {
        // Builds the dialog only on first use; later calls just show the existing one.
        if (photoPickDialog == null) {
            Activity activity = getActivity();
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before dispatching, so cancel, which has no branch, just closes
                    // the dialog.
                    photoPickDialog.dismiss();
                    if (v.getId() == R.id.tv_album) {
                        // 打开相册
                        launchGalleryPicker();
                    } else if (v.getId() == R.id.tv_camera) {
                        // 打开相机
                        launchCamera();
                    } else if (v.getId() == R.id.tv_view_large_image) {
                        // 查看大图
                        FileViewerBuilder viewer = FileViewerBuilder.Holder.INSTANCE;
                        // The viewer is a shared singleton, so it is configured again on each use
                        // with the current context, placeholder and headPicUrl.
                        viewer.setContext(getContext());
                        viewer.layoutId = 0;
                        viewer.emptyImageResId = R.mipmap.icon_morentouxiang;
                        viewer.setUrl(headPicUrl);
                        viewer.show();
                    }
                }
            };
            // Builds the dialog only while the host activity is alive and not finishing.
            if (activity != null && !activity.isFinishing()) {
                photoPickDialog = new Dialog(activity, R.style.tran_dialog);
                photoPickDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                photoPickDialog.setContentView(R.layout.tip_head_operation);

                // Full width, content height, bottom gravity and a transparent background make the
                // dialog sit at the bottom of the screen.
                Window window = photoPickDialog.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
                window.setBackgroundDrawableResource(
                        android.R.color.transparent);
                window.setGravity(Gravity.BOTTOM);
                // All four actions share one listener, which tells them apart by view id.
                TextView viewLargeImage = photoPickDialog.findViewById(R.id.tv_view_large_image);
                TextView albumItem = photoPickDialog.findViewById(R.id.tv_album);
                TextView cameraItem = photoPickDialog.findViewById(R.id.tv_camera);
                TextView cancelItem = photoPickDialog.findViewById(R.id.tv_cancel);
                viewLargeImage.setOnClickListener(listener);
                albumItem.setOnClickListener(listener);
                cameraItem.setOnClickListener(listener);
                cancelItem.setOnClickListener(listener);
                // Button labels are set in code, overriding the layout's text.
                viewLargeImage.setText("查看大图");
                albumItem.setText("从相册选择");
                cameraItem.setText("拍摄");
                cancelItem.setText("取消");
            } else {
                photoPickDialog = null;
            }
            photoPickDialog.show();
        } else {
            photoPickDialog.show();
        }
    }

    // 打开相册
    private void launchGalleryPicker() {
        // Asks for an image from external media storage.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Started through the host activity with request code 2.
        getActivity().startActivityForResult(intent, 2);
    }

    // 打开相机
    private void launchCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File cameraSavePath = null;// 用户指定的路径保存照片
        Uri uri = null;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 目录无法创建时不生成输出 Uri
        createOutput:
        {
            try {
                // Photos go under the external storage root; if it is missing and cannot be
                // created, the break skips the Uri and EXTRA_OUTPUT is left null.
                File sdRoot = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
                File cameraDir = sdRoot;
                if (!cameraDir.exists() && !cameraDir.mkdirs()) {
                    break createOutput;
                }
                // Named by the current time in milliseconds, so a time of 123 gives
                // Pictures/123.jpg under the root.
                cameraSavePath = new File(cameraDir.getPath() + File.separator
                        + "Pictures/" + System.currentTimeMillis() + ".jpg");
                // Stored before launching so onActivityResult knows which file to upload.
                cameraImagePath = cameraSavePath.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(getContext(),
                        getContext().getApplicationContext().getPackageName() + ".provider",
                        cameraSavePath);
            } else {
                uri = Uri.fromFile(cameraSavePath);
            }
        }
        // Tells the camera to write the full image to the chosen file.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Started through the host activity with request code 3.
        getActivity().startActivityForResult(takePictureIntent, 3);
    }

    // 处理相册选择和拍照结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                // Code 20 resolves the returned content Uri to a file path; if no path is found,
                // nothing is uploaded and the dialog stays as it is.
                Uri selectedImage = data.getData();
                String imagePath = AppUtils.queryImagePath(getActivity(), selectedImage);
                if (imagePath == null) {
                    return;
                }
                uploadHeadPicture(imagePath);
                photoPickDialog.dismiss();
            } else if (requestCode == 30) {
                // Code 30 uploads the file recorded by launchCamera, since the camera wrote to
                // that path.
                uploadHeadPicture(cameraImagePath);
                photoPickDialog.dismiss();
            }
        }
    }

    private void uploadHeadPicture(String headPicPath) {
        // Reads the whole file into Base64, sends it with changePhoto and, on success, stores the
        // returned picture id in config and storage and reloads the avatar.
        UpdateHeadPicRequestModel requestModel = new UpdateHeadPicRequestModel();
        requestModel.setHeadPicture(AppUtils.fileToBase64(headPicPath));//转base
        LogUtils.log("base开始--------");
        LogUtils.log(requestModel.getHeadPicture());
        // The request carries this interface version as a fixed value.
        requestModel.setInterfaceVersion(19_000_101L);


        LogUtils.log("base结束--------");
        // The loading dialog is dismissed in onSuccess and onError below.
        showProgress("图片上传中...");
        showPhotoDialog();

        // Sends the new picture to the server.
        AppUtils.createApi(PersonHouseApi.class).changePhoto(requestModel).enqueue(new ResponseCallback() {
            @Override
            public void onError(String msg) {
                // Closes the spinner and shows the error text.
                AppUtils.dismissDialog(loadingDialog);
                AppUtils.showToast(msg, null);
            }

            @Override
            public void onSuccess(ApiResult data) {
                UpdateResultModel response = (UpdateResultModel) data;
                // The spinner closes before the result is checked, so it goes away whether the
                // change succeeded or not.
                AppUtils.dismissDialog(loadingDialog);
                if (response.isOk()) {
                    AppUtils.showToast("修改成功", null);
                    // 更新头像
                    config.setHeadPicture(response.getHeadPicture());
                    // 更新全局变量和缓存
                    AccountStorage.getInstance().saveAccount(config);
                    // Shows the picture id the server returned, not the local file, so the avatar
                    // matches what was stored.
                    headPicUrl = headPicBaseUrl + response.getHeadPicture();
                    AppUtils.loadImage(getContext(), headPicBaseUrl + response.getHeadPicture(), headAvatarView, R.mipmap.icon_changyongtupian);
                } else {
                    AppUtils.showToast("修改失败", null);
                }
            }
        });
    }

    @Override
    public void showProgress(String msg) {
        // Created once with the first message; later calls reuse it and ignore their msg.
        if (loadingDialog == null) {
            loadingDialog = AppUtils.createLoadingDialog(getActivity(), msg);
        }
        AppUtils.showDialog(loadingDialog);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 处理权限请求结果
        PermissionManager permissionManager = PermissionManager.getInstance();
        getActivity();
        // Passes the result to the PermissionManager singleton, which handled the avatar and pass
        // permission requests.
        permissionManager.onRequestPermissionsResult(requestCode, grantResults);
    }
}
