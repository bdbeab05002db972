package com.app.micai.zhichi.ui;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.app.micai.zhichi.R;
import com.app.micai.zhichi.ui.activity.MainActivity;
import com.app.micai.zhichi.ui.activity.SplashActivity;
import com.app.micai.zhichi.ui.activity.WebActivity;
import com.app.micai.zhichi.ui.fragment.AgreeDialogFragment;
import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ads.AdConfigCache;

import static com.app.micai.zhichi.AppTestSupport.backend;
import static com.app.micai.zhichi.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Before
    public void setUp() throws Exception {
        backend();
    }

    @Test
    public void firstStartAsksForConsentThenRunsTheSplashFlow() throws Exception {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag(AgreeDialogFragment.class.getSimpleName());
        assertNotNull(dialog);
        assertFalse(TTAdSdk.isSdkReady());

        dialog.getDialog().findViewById(R.id.privacy2).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("is_agree"));
        assertTrue(TTAdSdk.isSdkReady());
        waitFor(() -> AdConfigCache.getAd("startApp") != null && SPUtils.getInstance().getString("user_agreement_url", null) != null);
        assertTrue(SPUtils.getInstance().getString("private_agreement_url").endsWith("pages/privacy_policy.html"));
        // The SDK has no splash ad to give, so the main screen opens at once.
        waitFor(() -> splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
