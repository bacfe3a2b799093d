/*
 * A placeholder page. Only its title changes with the "type" extra, and the layout stays the same.
 * start passes the type in the intent.
 */
package com.valtatra.wz.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valtatra.wz.R;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

public class PersonZanWeiKaiFangActivity extends BaseTitleActivity {

    //页面类型(0:我的账户;1:我的社区;2:我的邻居)
    public int type = 0;

    public static void start(Context parent, int type) {
        Intent intent = new Intent(parent, PersonZanWeiKaiFangActivity.class);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(parent instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("type", type);
        parent.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.person_zanwei_kaifang_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.deep_blue);
        // A missing extra reads as 0. Example: 1 gives 我的社区, while 5 falls through to 暂未开放.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            setTitle("我的账户");
        } else if (type == 1) {
            setTitle("我的社区");
        } else if (type == 2) {
            setTitle("我的邻居");
        } else {
            setTitle("暂未开放");
        }
    }
}
