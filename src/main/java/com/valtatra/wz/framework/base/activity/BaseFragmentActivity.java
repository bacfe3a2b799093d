/*
 * Base activity for screens that host fragments. onCreate registers the activity with
 * ActivityStack, inflates getLayoutId and styles the status bar. addFragment then places fragments
 * into the fragment_container view, which the layout from getLayoutId must contain.
 */
package com.valtatra.wz.framework.base.activity;

import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.activity.ActivityStack;

import app.util.AppUtils;
import com.valtatra.wz.R;

public class BaseFragmentActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityStack.getInstance().addActivity(this);

        setContentView(getLayoutId());

        // 设置沉浸式状态栏
        initStatusBar();
    }

    /**
     * 初始化状态栏
     */
    public void initStatusBar() {
        AppUtils.setStatusBar(this, true, 0, false, false);
    }

    /**
     * 简单的添加Fragment
     */
    public void addFragmentSimple(Fragment fragment) {
        addFragment(fragment, null, false);
    }

    /**
     * 添加fragment
     */
    public void addFragment(Fragment fragment, Bundle args, boolean backlogged) {
        // Does nothing for a null fragment or an activity that is already finishing; non-null args
        // replace the fragment's arguments.
        if (isFinishing() || (null == fragment)) {
            return;
        }

        if (args != null) {
            fragment.setArguments(args);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, fragment);

        if (backlogged) {
            // 加入返回栈
            transaction.addToBackStack(null);
        }
        // commitAllowingStateLoss lets the add go through even after the activity state has been
        // saved, where commit would throw.
        transaction.commitAllowingStateLoss();

    }

    /**
     * 获取布局文件
     */
    public int getLayoutId() {
        return R.layout.activity_base_fragment;
    }
}
