/*
 * Shows three status rows, each with an icon and its own click listener that receives this
 * activity. onCreate binds the rows and icons and attaches the listeners. onResume picks each icon
 * from a themeConfig state. Because that check runs on every resume, the icons follow any change
 * to those states made while another screen was in front.
 */
package com.valtatra.wz.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.personal.listener.PersonRenZhengYeZhuClickListener;
import app.personal.listener.PersonRenZhengFeiYeZhuClickListener;
import app.personal.listener.PersonRenZhengRealNameClickListener;

import com.valtatra.wz.R;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

/**
 * 认证页面
 */
public class PersonRenZhengActivity extends BaseTitleActivity {

    public View realNameItem;
    public View ownerItem;
    public View tenantItem;
    public ImageView realNameIcon;
    public ImageView ownerIcon;
    public ImageView tenantIcon;

    /**
     * A non-Activity context gets FLAG_ACTIVITY_NEW_TASK so Android accepts the start.
     */
    public static void start(Context parent) {
        Intent intent = new Intent(parent, PersonRenZhengActivity.class);
        if (!(parent instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        parent.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.person_renzheng_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.deep_blue);
        setTitle("我的认证");

        realNameItem = findViewById(R.id.fl_item_realname);
        ownerItem = findViewById(R.id.fl_item_owner);
        tenantItem = findViewById(R.id.fl_item_tenant);

        realNameIcon = findViewById(R.id.iv_item_realname);
        ownerIcon = findViewById(R.id.iv_item_owner);
        tenantIcon = findViewById(R.id.iv_item_tenant);

        realNameItem.setOnClickListener(new PersonRenZhengYeZhuClickListener(this));
        ownerItem.setOnClickListener(new PersonRenZhengFeiYeZhuClickListener(this));
        tenantItem.setOnClickListener(new PersonRenZhengRealNameClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only a state of 1 selects the confirmed icon. Any other value, such as 0, shows the
        // shared not-confirmed icon.
        if (themeConfig.getRealNameState() == 1) {//已实名
            realNameIcon.setImageResource(R.mipmap.icon_renzheng_renzheng);
        } else {
            realNameIcon.setImageResource(R.mipmap.icon_renzheng_norenzheng);
        }

        // Same rule: 1 gives the owner icon and anything else gives the shared not-confirmed icon.
        if (themeConfig.getOwnerState() == 1) {//已认证
            ownerIcon.setImageResource(R.mipmap.icon_renzheng_souquan);
        } else {
            ownerIcon.setImageResource(R.mipmap.icon_renzheng_norenzheng);
        }

        // Same rule for the tenant icon.
        if (themeConfig.getTenantState() == 1) {//已认证
            tenantIcon.setImageResource(R.mipmap.icon_renzheng_zuke);
        } else {
            tenantIcon.setImageResource(R.mipmap.icon_renzheng_norenzheng);
        }
    }
}
