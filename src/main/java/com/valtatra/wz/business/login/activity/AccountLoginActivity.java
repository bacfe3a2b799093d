/*
 * Hosts a two-tab login screen: a view pager shows LoginFragment and LoginFragment2 behind tabs
 * titled for password login and phone-code login, with a LiveTablayout bound to the pager.
 * onCreate builds the titles and fragments, hands both lists to a TabPagerAdapter, links the tab
 * strip to the pager and attaches a page-change listener that receives this activity. The static
 * start methods launch the screen from any Context.
 */
package com.valtatra.wz.business.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import login.pager.TabPagerAdapter;
import app.login.fragment.LoginFragment;
import app.login.fragment.LoginFragment2;
import app.login.listener.AccountLoginPageListener;

import com.valtatra.wz.R;
import com.valtatra.wz.business.login.LiveTablayout;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

public class AccountLoginActivity extends BaseTitleActivity {

    /**
     * Kept in the same order as pageFragments: index 0 titles the first fragment and index 1 the
     * second, so the adapter pairs them by position.
     */
    public List<String> tabTitles = new ArrayList<>();
    public List<Fragment> pageFragments = new ArrayList<>();
    public LiveTablayout tabLayout;
    public ViewPager viewPager;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBackgroundColor(R.color.white);
        titleBar.setVisibility(View.GONE);
        setTitle("");
        tabLayout = findViewById(R.id.tl_root);
        viewPager = findViewById(R.id.vp_pagers);
        tabTitles.add("账号密码登录");
        tabTitles.add("手机验证登录");
        LoginFragment loginFragment = new LoginFragment();
        LoginFragment2 loginFragment2 = new LoginFragment2();
        pageFragments.add(loginFragment);
        pageFragments.add(loginFragment2);
        viewPager.removeAllViews();
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), pageFragments, tabTitles);
        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnPageChangeListener(new AccountLoginPageListener(AccountLoginActivity.this));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountLoginActivity.class);
        // A non-Activity context has no task of its own, and Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from one; from an Activity the new screen
        // joins the caller's task.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, String phoneNumber) {
        Intent intent = new Intent(context, AccountLoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Uses the same "phoneNumber" key that AccountRegisterActivity and ForgetPasswordActivity
        // read in onCreate.
        intent.putExtra("phoneNumber", phoneNumber);
        context.startActivity(intent);
    }
}
