/*
 * Hosts an AccountListFragment created with the argument 1 and shows its reported count in the
 * title. onSelected is the fragment's callback. It adds the count to the title unless the count is
 * "0".
 */
package com.valtatra.wz.business.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.drarator.fragment.AccountListFragment;

import com.valtatra.wz.R;
import com.valtatra.wz.framework.base.activity.BaseTitleFragmentActivity;

public class PersonWxzjActivity extends BaseTitleFragmentActivity implements AccountListFragment.AccountListener {
    public AccountListFragment listFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, PersonWxzjActivity.class);
        // No NEW_TASK flag is added, so a non-Activity context can be refused by Android.
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.deep_blue);
        setTitleText("维修资金");
        listFragment = new AccountListFragment(1);
        addFragmentSimple(listFragment);
    }//end onCreate

    @Override
    public void onSelected(String total) {
        // Example: "0" gives the plain title; "3" gives 维修资金（3条）. The test compares strings, so
        // "00" would still get the suffix.
        if ("0".equals(total)) {
            titleBar.setTitle("维修资金");
            return;
        }
        StringBuilder builder = new StringBuilder("维修资金（");
        builder.append(total).append("条）");
        titleBar.setTitle(builder.toString());
    }
}
