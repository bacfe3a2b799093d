/*
 * Runs the app's main five-tab screen. onCreate builds the tab buttons and the title-bar message
 * and settings views, adds all five fragments to one container, and checks the home tab; a
 * HomeTabCheckedListener passes each tab change to selectTab, which restyles the title bar and the
 * buttons. onResume requests home data every time, may show a notice dialog gated by a stored
 * preference, and sends the version check only once per instance. A version reply can lead to
 * showVersionUpdateDialog, which checks storage permissions before HomeVersionUpdateListener
 * starts downloadApk; downloadApk then drives a progress dialog and either installs the file or
 * offers a retry.
 */
package com.valtatra.wz.business.home.activity;

import androidx.fragment.app.FragmentTransaction;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.util.AppUtils;
import com.download.file.core.task.DownloadTask;
import com.download.file.core.task.FileDownloader;
import app.drarator.fragment.AccountListFragment;
import app.home.api.HomeApi;
import app.home.fragment.HomeFragment;
import app.home.listener.HomeDataCallback;
import app.home.listener.HomeMessageClickListener;
import app.home.listener.HomeSettingClickListener;
import app.home.listener.HomeTabCheckedListener;
import app.home.listener.HomeVersionCallback;
import app.home.listener.HomeVersionUpdateListener;
import app.house.owner.OwnerFragment;
import app.profile.PersonalFragment;
import app.suggestion.VoteHomeFragment;
import app.account.manager.AccountManager;
import app.account.model.AccountModel;
import app.activity.ActivityStack;
import app.ui.fragment.LazyLoadFragment;
import app.page.query.VersionedRequest;
import app.env.AppEnvironment;
import app.ui.dialog2.MainHandlerHolder;
import app.ui.dialog2.PermissionDenialHandler;
import app.ui.dialog2.PermissionManager;
import app.preferences.PreferenceStore;
import app.startup.EnableFlagTask;
import app.startup.StartupFlags;
import app.util.DensityUtils;
import com.tools.init.InitHelper;
import com.valtatra.wz.R;
import com.valtatra.wz.business.home.body.VersionRequestBody;
import com.valtatra.wz.business.home.model.VersionModel;
import com.valtatra.wz.business.house.model.EmpjProjectInfoApp;
import com.valtatra.wz.business.login.activity.AccountLoginActivity;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.framework.base.activity.title.DefaultTitle;
import com.valtatra.wz.framework.widget.BadgeView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public and the static access methods exist so the separate listener and callback
 * classes can read and drive this activity's state.
 */
public class HomeActivity extends BaseTitleActivity {
    public RadioGroup navigationGroup;
    public RadioButton suggestionButton;
    public RadioButton ownerButton;
    public RadioButton homeButton;
    public RadioButton fundsButton;
    public RadioButton myButton;

    /**
     * Holds the five tab buttons in the order suggestion, owner, home, funds, my, filled in
     * onCreate; highlightTab walks it, so before onCreate it resizes nothing.
     */
    public List<RadioButton> tabs = new ArrayList();
    public VoteHomeFragment voteFragment;
    public OwnerFragment ownerFragment;
    public HomeFragment homeFragment;
    public AccountListFragment fundsFragment;
    public PersonalFragment personalFragment;
    public FrameLayout messageLayout;
    public BadgeView badgeView;
    public ImageView settingView;
    /**
     * Set to true before the version request is sent, so later resumes never repeat the check,
     * even when that request fails.
     */
    public boolean versionChecked = false;
    public int currentIndex;
    /**
     * onResume reads this to avoid stacking a second notice over a visible one; onDestroy
     * dismisses it and clears it.
     */
    public Dialog noticeDialog;
    public boolean canShowNotice = true;
    /**
     * Shared by the update prompt and the download-error dialog; each new dialog replaces the
     * reference, and button handlers dismiss whatever the field holds when clicked.
     */
    public Dialog updateDialog;
    /**
     * Created by showDownloadProgress; the download callbacks call methods on it without a null
     * check, so they rely on onStart having created it first.
     */
    public ProgressDialog progressDialog;
    // set by HomeVersionCallback, HomeDataCallback and VoteHomeFragment
    public boolean hasVersionUpdate;
    public int ownerVoteNum;
    public boolean voteLoaded;

    // Accessors used by the listener and callback classes.
    public static Context accessContext(HomeActivity activity) {
        return activity.getActivityContext();
    }

    public static HomeFragment accessHomeFragment(HomeActivity activity) {
        return activity.homeFragment;
    }

    /**
     * Each call builds and shows a fresh progress dialog and overwrites the previous reference.
     */
    public static void accessShowDownloadProgress(HomeActivity activity) {
        activity.showDownloadProgress();
    }

    public static void accessSelectTab(HomeActivity activity, int checkedId) {
        activity.selectTab(checkedId);
    }

    /**
     * selectTab treats a null value as the signal to send the user to the login screen.
     */
    public static AccountModel accessThemeConfig(HomeActivity activity) {
        return activity.themeConfig;
    }

    public static void accessDownloadApk(HomeActivity activity, String downloadUrl) {
        activity.downloadApk(downloadUrl);
    }

    /**
     * Resolves a local file path from the URL and the app name, then starts the download into the
     * cache directory; each outcome is handled by the callback below, and a retry from
     * showDownloadError calls this again with the same URL.
     */
    public final void downloadApk(final String downloadUrl) {
        final String downloadPath = AppUtils.getDownloadPath(getActivityContext(), downloadUrl,
                getResources().getString(R.string.app_name));

        FileDownloader.getInstance().download(downloadUrl, AppEnvironment.cacheDir,
                downloadPath,
                null, new DownloadTask.Callback() {
                    @Override
                    public void onCancel() {
                        // A cancelled download also closes the screen, so the user cannot stay on
                        // it without the update.
                        progressDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onError(Exception exception) {
                        progressDialog.dismiss();

                        // After an error the user gets a dialog that either restarts this download
                        // or closes the screen.
                        showDownloadError(downloadUrl);
                    }

                    @Override
                    public void onFinish(File downloadFile) {
                        // Drops the stored "isvisable" value in the "default" group, the same name
                        // the notice dialog's confirm button writes with setDefaultString.
                        PreferenceStore.InstanceHolder.INSTANCE.removeValue("default", "isvisable");
                        progressDialog.dismiss();

                        // Installs through a content provider whose authority is the package name
                        // plus ".provider", so the manifest must declare a provider with exactly
                        // that authority.
                        AppUtils.installApk(getActivityContext(), downloadFile,
                                AppEnvironment.application.getPackageName() + ".provider");
                        finish();
                    }

                    @Override
                    public void onProgress(long progress, long max) {
                        // Bytes are shown as whole megabytes by integer division: max 5,242,880
                        // gives 5, while 1,572,864 gives 1, and any file under 1 MB shows a max of
                        // 0, matching the "M" units in the number format.
                        progressDialog.setMax((int) (max / (1024 * 1024)));

                        progressDialog.setProgress((int) (progress / (1024 * 1024)));
                    }

                    @Override
                    public void onStart(String beginText) {
                        // Builds the dialog that every later callback updates or dismisses.
                        showDownloadProgress();
                    }
                });
    }

    /**
     * Enlarges the top icon of the given button to 36 dp square and shrinks every other tab's top
     * icon to 20 dp; buttons are matched by reference. Each tab needs a top compound drawable,
     * since index 1 is used without a null check.
     */
    public void highlightTab(RadioButton radioButton) {
        int i;
        Drawable[] drawable;
        if (tabs != null && tabs.size() > 0) {
            for (i = 0; i < tabs.size(); i++) {
                if (tabs.get(i) == radioButton) {
                    drawable = tabs.get(i).getCompoundDrawables();
                    drawable[1].setBounds(0, 0, DensityUtils.dp2px(36), DensityUtils.dp2px(36));
                    // setCompoundDrawables uses the bounds set just above instead of the intrinsic
                    // size, and clears the left, right and bottom slots.
                    tabs.get(i).setCompoundDrawables(null, drawable[1], null, null);
                } else {
                    drawable = tabs.get(i).getCompoundDrawables();
                    drawable[1].setBounds(0, 0, DensityUtils.dp2px(20), DensityUtils.dp2px(20));
                    tabs.get(i).setCompoundDrawables(null, drawable[1], null, null);
                }
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.home_act;
    }

    /**
     * Reads the owner fragment's list directly, so it is only usable after onCreate has created
     * ownerFragment.
     */
    public List<EmpjProjectInfoApp> getProjectList() {
        return ownerFragment.projectInfoList;
    }

    /**
     * For the checked tab id, sets the title-bar background, right-hand view and title, enlarges
     * that tab's icon and sets its text size to 0 while the other four get 15, so the selected tab
     * shows only its larger icon. Unknown ids change nothing.
     */
    public final void selectTab(int checkedId) {
        int count;
        switch (checkedId) {
            case R.id.rb_my:
                // Without themeConfig the "my" tab is not shown at all: every activity on the
                // stack is finished and the login screen opens, and the method returns before any
                // styling.
                if (themeConfig == null) {
                    ActivityStack.getInstance().finishAll();
                    AccountLoginActivity.start(getActivityContext());
                    return;
                } else {
                    // Only this tab uses a different background and puts the settings icon in the
                    // right-hand slot.
                    titleBar.setBackgroundResource(R.mipmap.home_act_title_bg_failed);
                    titleBar.setRightChildVisible(0, true);
                    titleBar.setRightView(settingView);
                    // Shows the current account's name, falling back to the plain personal title
                    // when no account is held.
                    if (AccountManager.getInstance().getCurrentAccount() != null) {
                        titleBar.setTitle(AccountManager.getInstance().getCurrentAccount().getTheName());
                    } else {
                        titleBar.setTitle(R.string.personal);
                    }
                    highlightTab(myButton);
                    myButton.setTextSize(0);
                    suggestionButton.setTextSize(15);
                    homeButton.setTextSize(15);
                    ownerButton.setTextSize(15);
                    fundsButton.setTextSize(15);
                    break;
                }
            case R.id.rb_maintenance_funds:
                titleBar.setBackgroundResource(R.mipmap.title_bg_color);
                titleBar.setRightChildVisible(0, false);
                // The count is only read once the fragment's adapter exists; for example, a
                // totalCount of 3 gives "维修资金（3条）", while 0 falls back to the resource title.
                if (fundsFragment.adapter != null) {
                    count = fundsFragment.totalCount;
                } else {
                    count = 0;
                }
                if (count > 0) {
                    titleBar.setTitle("维修资金（" + count + "条）");
                } else {
                    titleBar.setTitle(R.string.maintenance_funds);
                }
                highlightTab(fundsButton);
                fundsButton.setTextSize(0);
                suggestionButton.setTextSize(15);
                homeButton.setTextSize(15);
                ownerButton.setTextSize(15);
                myButton.setTextSize(15);
                break;
            case R.id.rb_owner:
                titleBar.setBackgroundResource(R.mipmap.title_bg_color);
                titleBar.setRightChildVisible(0, false);
                // Uses the adapter's item count, so 12 items give "小区（12个）"; a missing adapter or
                // an empty list shows the resource title.
                if (ownerFragment.adapter != null) {
                    count = (ownerFragment.adapter.getItemCount());
                } else {
                    count = 0;
                }
                if (count > 0) {
                    titleBar.setTitle("小区（" + count + "个）");
                } else {
                    titleBar.setTitle(R.string.owner);
                }
                highlightTab(ownerButton);
                ownerButton.setTextSize(0);
                suggestionButton.setTextSize(15);
                homeButton.setTextSize(15);
                fundsButton.setTextSize(15);
                myButton.setTextSize(15);
                break;
            case R.id.rb_suggestion:
                titleBar.setBackgroundResource(R.mipmap.title_bg_color);
                titleBar.setRightChildVisible(0, false);
                titleBar.setTitle(R.string.suggestion);
                highlightTab(suggestionButton);
                suggestionButton.setTextSize(0);
                homeButton.setTextSize(15);
                ownerButton.setTextSize(15);
                fundsButton.setTextSize(15);
                myButton.setTextSize(15);
                break;
            case R.id.rb_home:
                titleBar.setBackgroundResource(R.mipmap.title_bg_color);
                // The home tab shows the message icon with its badge in the right-hand slot.
                titleBar.setRightChildVisible(0, true);
                titleBar.setRightView(messageLayout);
                titleBar.setTitle(R.string.home);
                highlightTab(homeButton);
                homeButton.setTextSize(0);
                suggestionButton.setTextSize(15);
                ownerButton.setTextSize(15);
                fundsButton.setTextSize(15);
                myButton.setTextSize(15);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the error dialog and replaces updateDialog with it: the left button closes the
     * screen, and the right one restarts downloadApk before dismissing.
     */
    public final void showDownloadError(final String downloadUrl) {
        updateDialog = AppUtils.createDialog(this, null, "下版本下载失败",
                "取消", "重新下载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.dismissDialog(updateDialog);
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downloadApk(downloadUrl);
                        AppUtils.dismissDialog(updateDialog);
                    }
                });
        AppUtils.showDialog(updateDialog);
    }

    public final void showDownloadProgress() {
        // Each call creates a new dialog; it cannot be cancelled, so the back key cannot hide it
        // while the download runs, and the initial max of 11 holds only until onProgress sets the
        // real size.
        progressDialog = new ProgressDialog(this.getActivityContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgressNumberFormat("%1dM/%2dM");
        progressDialog.setMessage("正在下载新版本:");
        progressDialog.setCancelable(false);
        progressDialog.setMax(11);
        progressDialog.show();
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, which Android requires when
     * starting an activity from such a context.
     */
    public static void start(Context context, boolean isTouristIdentity) {
        Intent intent = new Intent(context, HomeActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("is_tourist_identity", isTouristIdentity);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1000 refreshes the title with the account name whatever the result code.
        if (requestCode == 1000) {
            if (AccountManager.getInstance().getCurrentAccount() != null) {
                titleBar.setTitle(AccountManager.getInstance().getCurrentAccount().getTheName());
            } else {
                titleBar.setTitle(R.string.personal);
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            // On success, request codes 2 and 3 are forwarded to the personal fragment renumbered
            // as 20 and 30.
            if (requestCode == 2) {
                personalFragment.onActivityResult(20, resultCode, data);
            } else if (requestCode == 3) {
                personalFragment.onActivityResult(30, resultCode, data);
            } else if (requestCode == 100) {
                // For request 100, data must be non-null, since its "result" extra is read without
                // a check and shown as a toast.
                String result = data.getStringExtra("result");
                System.out.println(result);
                AppUtils.showToast(data.getStringExtra("result"), null);
            }
        }
        // The base implementation still runs for every request code, after the handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg_color);
        new InitHelper();
        titleBar.setLeftArrowVisible(false);

        navigationGroup = findViewById(R.id.rg_navigation);
        suggestionButton = findViewById(R.id.rb_suggestion);
        ownerButton = findViewById(R.id.rb_owner);
        homeButton = findViewById(R.id.rb_home);
        fundsButton = findViewById(R.id.rb_maintenance_funds);
        myButton = findViewById(R.id.rb_my);

        tabs.add(suggestionButton);
        tabs.add(ownerButton);
        tabs.add(homeButton);
        tabs.add(fundsButton);
        tabs.add(myButton);

        // Gives both title-bar icons 15 dp of padding on each side to enlarge their touch area.
        int itemSpacing = AppUtils.dp2px(15f);
        messageLayout = new FrameLayout(getActivityContext());
        LinearLayout.LayoutParams rightLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        messageLayout.setLayoutParams(rightLayoutParams);
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.icon_home_message);
        imageView.setPadding(itemSpacing, itemSpacing, itemSpacing, itemSpacing);
        messageLayout.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        // The badge is attached to the message icon and stays hidden while it has no value.
        badgeView = new BadgeView(getActivityContext());
        badgeView.setBadgeMargin(8);
        badgeView.setHideOnNull(true);
        badgeView.setTargetView(imageView);
        settingView = new ImageView(getActivityContext());
        settingView.setImageResource(R.mipmap.icon_home_setting);
        settingView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        settingView.setPadding(itemSpacing, itemSpacing, itemSpacing, itemSpacing);
        Intent intent = getIntent();
        if (intent != null) {
            intent.getBooleanExtra("is_tourist_identity", false);
        }
        voteFragment = new VoteHomeFragment();
        ownerFragment = new OwnerFragment();
        homeFragment = new HomeFragment();
        fundsFragment = new AccountListFragment();
        personalFragment = new PersonalFragment();
        // All five fragments share one container and each is tagged with the string form of its
        // tab button's id, which links a fragment to its tab.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_content, voteFragment, String.valueOf(R.id.rb_suggestion));
        transaction.add(R.id.fl_content, ownerFragment, String.valueOf(R.id.rb_owner));
        transaction.add(R.id.fl_content, homeFragment, String.valueOf(R.id.rb_home));
        transaction.add(R.id.fl_content, fundsFragment, String.valueOf(R.id.rb_maintenance_funds));
        transaction.add(R.id.fl_content, personalFragment, String.valueOf(R.id.rb_my));
        // commitNow applies the transaction at once, so the fragments are attached before the
        // check below fires the listener.
        transaction.commitNow();
        // The listener is set before the home tab is checked so that the first selection also runs
        // through selectTab.
        navigationGroup.setOnCheckedChangeListener(new HomeTabCheckedListener(this));
        navigationGroup.check(R.id.rb_home);
        messageLayout.setOnClickListener(new HomeMessageClickListener(this));
        settingView.setOnClickListener(new HomeSettingClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses open dialogs so none outlives this activity's window.
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        if (noticeDialog != null) {
            noticeDialog.dismiss();
            noticeDialog = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back uses a double-press exit: while StartupFlags.enabled is true, the first press
        // clears it, shows a toast and posts EnableFlagTask on the main handler after 2000 ms, and
        // the key is consumed; a press while the flag is false goes to the default back handling.
        boolean page = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (StartupFlags.enabled) {
                StartupFlags.enabled = false;
                AppUtils.showToast("再按一次退出程序", null);
                EnableFlagTask enableFlagTask = new EnableFlagTask();
                MainHandlerHolder.handler.postDelayed(enableFlagTask, 2000L);
                page = true;
            }
            if (!page) {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The shared handler is created lazily here and in the update dialog, so the callback set
        // there receives these results.
        if (PermissionDenialHandler.instance == null) {
            PermissionDenialHandler.instance = new PermissionDenialHandler();
        }
        PermissionDenialHandler.instance.onRequestPermissionsResult(this,requestCode, grantResults);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Coming back from the stopped state asks the vote fragment to try loading again.
        LazyLoadFragment lazyLoadFragment = voteFragment;
        if (lazyLoadFragment != null) {
            lazyLoadFragment.tryLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Home data is requested on every resume, and HomeDataCallback handles the reply.
        AppUtils.createApi(HomeApi.class).getHomeData(new VersionedRequest()).enqueue(new HomeDataCallback(this));
        // The notice appears only while the stored "default_isvisable" value is empty and no
        // notice is showing; its right button stores "have" for "isvisable" through
        // setDefaultString and closes it.
        if ("".equals(PreferenceStore.InstanceHolder.INSTANCE.getPreferences().getString("default_"
                + "isvisable", "")) && (noticeDialog == null || !noticeDialog.isShowing())) {
            View.OnClickListener leftOnClick = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            };
            View.OnClickListener rightOnClick = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PreferenceStore.InstanceHolder.INSTANCE.setDefaultString("isvisable", "have");
                    AppUtils.dismissDialog(noticeDialog);
                }
            };
            Dialog dialog;
            // No dialog is built while the activity is finishing, so noticeDialog is set to null
            // in that case.
            if (isFinishing()) {
                dialog = null;
            } else {
                dialog = new Dialog(this, R.style.CustomDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_notice);
                Window window = dialog.getWindow();
                if (window != null) {
                    // A transparent window lets the layout's own background be the only visible
                    // frame.
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                TextView contentView = dialog.findViewById(R.id.tv_content);
                TextView titleView = dialog.findViewById(R.id.title);
                Button leftButton = dialog.findViewById(R.id.btn_left);
                Button rightButton = dialog.findViewById(R.id.btn_right);
                View lineView = dialog.findViewById(R.id.view_line);
                if (TextUtils.isEmpty("本次更新内容")) {
                    titleView.setVisibility(View.GONE);
                } else {
                    titleView.setText("本次更新内容");
                }
                if (TextUtils.isEmpty("1、列表显示优化；\n2、“客服中心”内容调整；\n")) {
                    contentView.setVisibility(View.GONE);
                } else {
                    contentView.setText("1、列表显示优化；\n2、“客服中心”内容调整；\n");
                }
                // Hide the divider and any button without text
                if (AppUtils.isEmpty(null) || AppUtils.isEmpty("确定")) {
                    lineView.setVisibility(View.GONE);
                    if (AppUtils.isEmpty(null)) {
                        leftButton.setVisibility(View.GONE);
                    }
                    if (AppUtils.isEmpty("确定")) {
                        rightButton.setVisibility(View.GONE);
                    }
                }
                leftButton.setText(null);
                leftButton.setOnClickListener(leftOnClick);
                rightButton.setText("确定");
                rightButton.setOnClickListener(rightOnClick);
            }
            noticeDialog = dialog;
            AppUtils.showDialog(noticeDialog);
        }
        if (!versionChecked) {
            versionChecked = true;

            // Sends the current version name; HomeVersionCallback decides from the reply whether
            // to call showVersionUpdateDialog.
            VersionRequestBody versionRequestBody = new VersionRequestBody(AppEnvironment.versionName);
            AppUtils.createApi(HomeApi.class).getVersion(versionRequestBody).enqueue(
                    new HomeVersionCallback(this));
        }
    }

    /**
     * Left button closes the screen; right button prepares a HomeVersionUpdateListener and starts
     * it at once below API 23, or when every storage permission is already granted; otherwise it
     * requests all of them with code 100, and the reply goes through onRequestPermissionsResult to
     * the shared PermissionDenialHandler.
     */
    public void showVersionUpdateDialog(final VersionModel versionModel) {
        updateDialog = AppUtils.createDialog(HomeActivity.this, null, "已有新的版本，请立即更新",
                "取消", "立即下载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.dismissDialog(updateDialog);
                        finish();
                    }
                }, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (PermissionDenialHandler.instance == null) {
                            PermissionDenialHandler.instance = new PermissionDenialHandler();
                        }
                        PermissionDenialHandler handler = PermissionDenialHandler.instance;
                        String[] permissions = PermissionManager.storagePermissionsLite;
                        HomeVersionUpdateListener listener = new HomeVersionUpdateListener(HomeActivity.this, versionModel);
                        // The callback is assigned before any request so that a later permission
                        // result can reach this listener.
                        handler.callback = listener;
                        if (Build.VERSION.SDK_INT < 23) {
                            listener.downloadNewVersion();
                        } else {
                            List<String> deniedPermissions = new ArrayList<>();
                            for (int i = 0; i < permissions.length; i++) {
                                if (ContextCompat.checkSelfPermission(HomeActivity.this, permissions[i])
                                        != PackageManager.PERMISSION_GRANTED) {
                                    deniedPermissions.add(permissions[i]);
                                }
                            }
                            if (deniedPermissions.size() > 0) {
                                // The whole permission array is requested, not only the ones found
                                // denied.
                                ActivityCompat.requestPermissions(HomeActivity.this, permissions, 100);
                            } else {
                                listener.downloadNewVersion();
                            }
                        }
                    }
                });
        AppUtils.showDialog(updateDialog);
    }

    @Override
    public void onTitleInit(DefaultTitle defaultTitle) {
        setTitleBackgroundColor(R.color.black_text);
    }
}
