/*
 * Covers the home screen, the in-app web page and the ad slots. It checks what the web page loads,
 * how it takes its title and how Back moves through its history. The home screen should show a
 * permission guide dialog before the tools that need location or camera, and open the other tools
 * at once. Ad slots go through AdConfigCache, which is filled by parsing a server-shaped reply.
 * Requests are seen through the static TTAdManager.requests list, which the setup empties before
 * each test.
 */
package com.app.micai.zhichi.ui;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.micai.zhichi.R;
import com.app.micai.zhichi.entity.AdConfigEntity;
import com.app.micai.zhichi.entity.ResultEntity;
import com.app.micai.zhichi.ui.activity.CompassActivity;
import com.app.micai.zhichi.ui.activity.FlashlightActivity;
import com.app.micai.zhichi.ui.activity.LevelActivity;
import com.app.micai.zhichi.ui.activity.MainActivity;
import com.app.micai.zhichi.ui.activity.MagnifierActivity;
import com.app.micai.zhichi.ui.activity.RulerActivity;
import com.app.micai.zhichi.ui.activity.UnitConversionActivity;
import com.app.micai.zhichi.ui.activity.WebActivity;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import app.ads.AdConfigCache;
import app.util.SdkInitializer;

import static com.app.micai.zhichi.AppTestSupport.latestDialog;
import static com.app.micai.zhichi.AppTestSupport.offline;
import static com.app.micai.zhichi.AppTestSupport.reset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeWebAdsTest {

    @Before
    public void setUp() throws Exception {
        reset();
        offline();
        // TTAdManager.requests is static and outlives a single test, so it is emptied here;
        // otherwise the exact-list assertion below would also count requests from earlier tests.
        TTAdManager.requests.clear();
    }

    /**
     * Wraps the given JSON array in a code-200 response envelope, parses it with Gson and hands it
     * to AdConfigCache, the same path a fetched ad config takes.
     */
    private static void saveAds(String adList) {
        AdConfigCache.saveAds(new Gson().<ResultEntity<AdConfigEntity>>fromJson(
                "{\"code\":200,\"data\":{\"adList\":" + adList + "}}", new TypeToken<ResultEntity<AdConfigEntity>>() { }.getType()));
    }

    @Test
    public void webPageLoadsItsUrlAndTakesThePageTitle() {
        // The page address goes in through the "url" extra; the activity must load exactly this
        // string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", "http://127.0.0.1/u.html");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView page = web.findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1/u.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        // Title updates come through the WebChromeClient the activity registered, and the page
        // title replaces the header text.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "用户协议");
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.title_text)).getText().toString());

        // Back steps back through the page's history; other keys leave it alone.
        shadowOf(page).pushEntryToHistory("http://127.0.0.1/u.html");
        shadowOf(page).pushEntryToHistory("http://127.0.0.1/p.html");
        // A non-Back key must not touch the page history.
        web.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(0, shadowOf(page).getGoBackInvocations());
        // With two history entries Back is consumed (true) and goes back one page in the WebView
        // instead of closing the activity.
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(page).getGoBackInvocations());

        // A load error followed by the page-finished callback must still leave the header divider
        // visible.
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "offline", "http://127.0.0.1/u.html");
        shadowOf(page).getWebViewClient().onPageFinished(page, "http://127.0.0.1/u.html");
        assertEquals(View.VISIBLE, web.findViewById(R.id.header_divider).getVisibility());
    }

    @Test
    public void homeGuidesBeforeToolsThatNeedAPermission() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.third_layout).performClick();
        // The compass entry needs location, so the first click only shows the guide dialog and no
        // activity starts until the confirm button is pressed.
        assertEquals(main.getString(R.string.permission_location_guide), ((TextView) latestDialog().findViewById(R.id.tv_message)).getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
        latestDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals(CompassActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // All three camera entries show the camera guide; cancel closes the dialog and starts
        // nothing, since no camera permission has been granted yet.
        for (int entry : new int[]{R.id.item_one, R.id.item_two, R.id.iv_exoscope}) {
            main.findViewById(entry).performClick();
            assertEquals(main.getString(R.string.permission_camera_guide), ((TextView) latestDialog().findViewById(R.id.tv_message)).getText().toString());
            latestDialog().findViewById(R.id.btn_cancel).performClick();
            assertFalse(latestDialog().isShowing());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        // Once the camera permission is granted, the magnifier entry skips the guide and opens
        // straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.iv_exoscope).performClick();
        assertEquals(MagnifierActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // These four entries need no permission, so each click starts its screen at once;
        // direct[i] pairs with screens[i].
        int[] direct = {R.id.iv_scales, R.id.iv_calculator, R.id.fourth_layout, R.id.iv_gold_standard};
        Class<?>[] screens = {RulerActivity.class, UnitConversionActivity.class, FlashlightActivity.class, LevelActivity.class};
        for (int i = 0; i < direct.length; i++) {
            main.findViewById(direct[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void adContainersTakeTheCallersVisibilityWithoutAnAd() {
        // Before the SDK is set up and with no ad config saved, no ad is requested and both
        // containers keep the visibility the screen gave them.
        FlashlightActivity none = Robolectric.buildActivity(FlashlightActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, none.findViewById(R.id.frame).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.frame_bottom).getVisibility());
        assertTrue(TTAdManager.requests.isEmpty());

        // The SDK has to be set up before any ad request is made; the config then lists one banner
        // with show true and one feed slot with show false.
        SdkInitializer.init();
        saveAds("[{\"position\":\"allBanner\",\"id\":\"b1\",\"show\":true},{\"position\":\"xinXiLiu\",\"id\":\"f1\",\"show\":false}]");
        FlashlightActivity shown = Robolectric.buildActivity(FlashlightActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Only the slot with show true is requested, by its id, so the list is exactly ["b1"].
        assertEquals(Arrays.asList("b1"), TTAdManager.requests);
        // No ad arrives in the test, so the containers stay INVISIBLE and GONE even after a
        // request.
        assertEquals(View.INVISIBLE, shown.findViewById(R.id.frame).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.frame_bottom).getVisibility());
    }
}
