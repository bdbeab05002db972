package com.app.micai.zhichi;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import b.a.a.a.h.i;
import b.c.a.b.r;
import b.c.a.b.v;
import b.c.a.b.y;

import com.tencent.mmkv.MMKV;

public class AppApplication extends Application {
    public static Context appContext;

    /**
     * Throws NullPointerException until onCreate has run in the main process, and in every other
     * process, because appContext is only set there.
     */
    public static Context getAppContext() {
        return appContext.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (isMainProcess()) {
            // Must be assigned before the next line, which reads it through getAppContext.
            appContext = this;
            MMKV.l(getAppContext());
            initSettings();

            i.e();
            // 是否已同意
            if (y.c().a("is_agree")) {
                i.a();
            }

        }
    }


    public final void initSettings() {
        // Throwable is caught so that a failure here does not stop the rest of onCreate.
        try {
            r.e().p(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 以下是对主进程的判断
    public final boolean isMainProcess() {
        String currentPackageName = getPackageName();
        String currentProcessName = v.a();
        if (!TextUtils.isEmpty(currentPackageName) && !TextUtils.isEmpty(currentProcessName)) {
            return currentPackageName.equals(currentProcessName);
        }
        // If either name cannot be read, the process is treated as the main one.
        return true;
    }
}
