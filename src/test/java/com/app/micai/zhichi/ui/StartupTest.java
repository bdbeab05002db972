/*
 * Follows the splash screen from a first start to the main screen. On a first start it shows a
 * non-cancelable consent dialog. Agreeing stores the consent, starts the ad SDK and fetches the ad
 * config and agreement links before handing over to MainActivity. Refusing closes the app. A later
 * start skips the dialog and, offline, opens the main screen after five seconds.
 */
package com.app.micai.zhichi.ui;

import android.content.Intent;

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
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.ads.AdConfigCache;

import static com.app.micai.zhichi.AppTestSupport.backend;
import static com.app.micai.zhichi.AppTestSupport.offline;
import static com.app.micai.zhichi.AppTestSupport.reset;
import static com.app.micai.zhichi.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Before
    public void setUp() throws Exception {
        reset();
    }

    /**
     * Looks up the consent dialog by its class's simple name as tag; null means the dialog was not
     * shown.
     */
    private static DialogFragment agreeDialog(SplashActivity splash) {
        return (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag(AgreeDialogFragment.class.getSimpleName());
    }

    @Test
    public void agreeingStoresConsentStartsTheSdkAndRunsTheSplashFlow() throws Exception {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DialogFragment dialog = agreeDialog(splash);
        assertFalse(dialog.isCancelable());
        // The ad SDK must not start before the user agrees.
        assertFalse(TTAdSdk.isSdkReady());

        // Agreeing writes is_agree and starts the SDK synchronously, within this click.
        dialog.getDialog().findViewById(R.id.privacy2).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("is_agree"));
        assertTrue(TTAdSdk.isSdkReady());
        // The ad config and the agreement links arrive from the backend, so both are waited for
        // before they are checked.
        waitFor(() -> AdConfigCache.getAd("startApp") != null && agreementLinksStored());
        assertTrue(SPUtils.getInstance().getString("private_agreement_url").endsWith("pages/privacy_policy.html"));
        // The SDK has no splash ad to give, so the main screen opens at once.
        waitFor(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Passing null as the default tells a missing value apart from an empty stored string.
     */
    private static boolean agreementLinksStored() {
        return SPUtils.getInstance().getString("user_agreement_url", null) != null;
    }

    @Test
    public void disagreeingClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Refusing finishes the splash screen and stores no consent.
        agreeDialog(splash).getDialog().findViewById(R.id.protocol3).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("is_agree"));
    }

    @Test
    public void agreementLinksOpenTheirPagesOnAFirstStart() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The links are built from stored URLs, so the test waits for the backend to supply them
        // before clicking; each must be the backend base URL plus its page path.
        waitFor(StartupTest::agreementLinksStored);
        agreeDialog(splash).getDialog().findViewById(R.id.link2).performClick();
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(backend().baseUrl() + "pages/user_agreement.html", page.getStringExtra("url"));
        agreeDialog(splash).getDialog().findViewById(R.id.link3).performClick();
        assertEquals(backend().baseUrl() + "pages/privacy_policy.html", shadowOf(splash).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void laterStartSkipsTheDialogAndFallsBackToMainAfterFiveSeconds() {
        // Stored consent skips the dialog; offline means no splash ad arrives, so only the timer
        // can move on.
        SPUtils.getInstance().put("is_agree", true);
        offline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(agreeDialog(splash));
        // Still open at 4.9 seconds and finished by 5.1 seconds, which places the fallback at five
        // seconds.
        ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
        assertFalse(splash.isFinishing());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
