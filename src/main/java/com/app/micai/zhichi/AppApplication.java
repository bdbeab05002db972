/*
 * Sets up the app only in the main process. It keeps the application for static access,
 * initializes MMKV storage and turns LogUtils output off. It then always runs
 * SdkInitializer.preInit, and runs SdkInitializer.init only when the stored "is_agree" flag is
 * true. Any other process of the app skips all of this setup.
 */
package com.app.micai.zhichi;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.util.SdkInitializer;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.mmkv.MMKV;

public class AppApplication extends Application {
    public static Context appContext;

    /**
     * Throws NullPointerException if called before onCreate has run in the main process, because
     * appContext is assigned only there.
     */
    public static Context getAppContext() {
        return appContext.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (isMainProcess()) {
            // Assigned before MMKV.initialize, which reads it back through getAppContext, so this
            // order must stay.
            appContext = this;
            MMKV.initialize(getAppContext());
            initSettings();

            SdkInitializer.preInit();
            // 是否已同意
            if (SPUtils.getInstance().getBoolean("is_agree")) {
                SdkInitializer.init();
            }

        }
    }


    public final void initSettings() {
        try {
            // Any Throwable is printed and swallowed so that startup continues even if logging
            // cannot be configured.
            LogUtils.getConfig().setLogSwitch(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 以下是对主进程的判断
    public final boolean isMainProcess() {
        String currentPackageName = getPackageName();
        String currentProcessName = ProcessUtils.getCurrentProcessName();
        // If either name is empty the comparison cannot decide, and the process is treated as the
        // main one.
        if (!TextUtils.isEmpty(currentPackageName) && !TextUtils.isEmpty(currentProcessName)) {
            return currentPackageName.equals(currentProcessName);
        }
        return true;
    }
}
