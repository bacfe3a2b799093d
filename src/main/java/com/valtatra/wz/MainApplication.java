/*
 * Stores the application context in a static field, then sets AppEnvironment.application to this
 * application and calls AppEnvironment.init with it.
 */
package com.valtatra.wz;

import android.app.Application;
import android.content.Context;

import app.env.AppEnvironment;

/**
 * 应用入口：先初始化运行环境，其余代码都读取这里设置的静态值。
 */
public class MainApplication extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        AppEnvironment.application = this;
        AppEnvironment.init(this);
    }
}
