/*
 * Shared static helpers for the Robolectric tests: one backend per test JVM, created on first use,
 * a reset that wipes app state between tests, switches for an unreachable backend and for
 * System.exit, and a wait loop that pumps the main looper.
 */
package com.app.micai.zhichi;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

import app.ads.AdConfigCache;
import backend.BackendServer;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in once, points the app at it, and waits on the main looper as the
 * app's callbacks arrive.
 */
public final class AppTestSupport {

    /**
     * Created once by backend() and kept for the whole JVM; nothing here stops it.
     */
    private static BackendServer backend;

    /** Clears what the app keeps across screens in one process, and starts the backend. */
    public static void reset() throws Exception {
        // As on a device, so that Retrofit hands its callbacks to the main thread.
        System.setProperty("java.vm.name", "Dalvik");
        // A device starts one application a process; here each test has its own.
        Utils.init(RuntimeEnvironment.getApplication());
        // Wipes the default SPUtils store, so values such as stored URLs or ad show times from an
        // earlier test are gone.
        SPUtils.getInstance().clear();
        AdConfigCache.clearAds();
        // Setting the URL on every reset also undoes an offline() left by an earlier test.
        System.setProperty("api.base.url", backend().baseUrl());
    }

    /** Points the app at a closed port, so that every request fails at once. */
    public static void offline() {
        System.setProperty("api.base.url", "http://127.0.0.1:9/");
    }

    /** Makes System.exit throw instead of ending the test run. */
    public static void forbidExit() {
        // Every permission is granted except exit, and nothing here removes this manager, so it
        // stays for the rest of the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
    }

    public static synchronized BackendServer backend() throws Exception {
        if (backend == null) {
            backend = new BackendServer(0, new File("stubs/backend/data"));
            System.setProperty("api.base.url", backend.baseUrl());
        }
        return backend;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling runs what is posted to the main looper, such as callbacks handed over by
            // background threads, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The deadline is checked only after a false result, so the condition is always tried
            // at least once.
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    public static String latestToast() {
        // A toast with a custom view is read through its android.R.id.message TextView, giving
        // null when it has none.
        if (ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView text = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

}
