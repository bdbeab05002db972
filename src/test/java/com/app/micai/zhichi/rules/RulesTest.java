/*
 * Robolectric checks of rules in several parts of the app: the ad config cache, the full-screen ad
 * cool-down, compass sector edges, the default request parameters and the downloader's callbacks.
 * Each test starts from reset(), so SPUtils and the ad cache are empty, and with the recorded ad
 * requests cleared.
 */
package com.app.micai.zhichi.rules;

import com.app.micai.zhichi.entity.AdConfigEntity;
import com.app.micai.zhichi.entity.ResultEntity;
import com.app.micai.zhichi.ui.activity.CompassActivity;
import com.app.micai.zhichi.ui.activity.MainActivity;
import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads.AdConfigCache;
import app.ads.FullScreenAd;
import app.api.RequestParams;
import app.util.SdkInitializer;
import lib.app.shared.core.util.FileDownloader;

import static com.app.micai.zhichi.AppTestSupport.backend;
import static com.app.micai.zhichi.AppTestSupport.offline;
import static com.app.micai.zhichi.AppTestSupport.reset;
import static com.app.micai.zhichi.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Before
    public void setUp() throws Exception {
        reset();
        // requests records the id of each ad request, so the cool-down test counts from zero.
        TTAdManager.requests.clear();
    }

    private static ResultEntity<AdConfigEntity> ads(String data) {
        // The TypeToken keeps the generic type that erasure would lose, so Gson builds
        // AdConfigEntity data rather than a map.
        return new Gson().fromJson("{\"code\":200,\"data\":" + data + "}", new TypeToken<ResultEntity<AdConfigEntity>>() { }.getType());
    }

    @Test
    public void adConfigCacheReadsOnlyUsableJson() {
        assertNull(AdConfigCache.getAd("allBanner"));
        // Unparsable text, an object without adList and an empty list all read back as no ad.
        for (String stored : new String[]{"not json", "{}", "{\"adList\":[]}"}) {
            AdConfigCache.getStore().encode("Ads", stored);
            assertNull(stored, AdConfigCache.getAd("allBanner"));
        }
        AdConfigCache.saveAds(ads("{\"adList\":[{\"position\":\"allBanner\",\"id\":\"a\"},{\"position\":\"allBanner\",\"id\":\"b\"}]}"));
        AdConfigCache.clearAds();
        // Read back from the store; the later entry of a position wins.
        assertEquals("b", AdConfigCache.getAd("allBanner").getId());

        // An empty list stores an empty string and leaves no ad; saving null below also clears
        // what was there.
        AdConfigCache.saveAds(ads("{\"adList\":[]}"));
        assertNull(AdConfigCache.getAd("allBanner"));
        assertEquals("", AdConfigCache.getStore().decodeString("Ads"));
        AdConfigCache.saveAds(ads("{\"adList\":[{\"position\":\"chaPing\",\"id\":\"c\"}]}"));
        AdConfigCache.saveAds(null);
        assertNull(AdConfigCache.getAd("chaPing"));
    }

    @Test
    public void fullScreenAdWaitsOutItsCoolDown() {
        // Offline makes any request sent while MainActivity starts fail at once.
        offline();
        SdkInitializer.init();
        AdConfigCache.saveAds(ads("{\"adList\":[{\"position\":\"chaPing\",\"id\":\"c\",\"show\":true,\"showtime\":2}]}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FullScreenAd ad = new FullScreenAd();
        // With showtime 2, a show one hour ago is too recent and nothing is requested.
        SPUtils.getInstance().put("interaction_ad_show_time", System.currentTimeMillis() - 60 * 60 * 1000L);
        ad.showIfNeeded(main);
        assertTrue(TTAdManager.requests.isEmpty());
        // Two hours and one second ago is past the cool-down, so the ad id c is requested.
        SPUtils.getInstance().put("interaction_ad_show_time", System.currentTimeMillis() - 2 * 60 * 60 * 1000L - 1000);
        ad.showIfNeeded(main);
        assertEquals(Collections.singletonList("c"), TTAdManager.requests);
        // With no recorded show time the ad is requested again, making two.
        SPUtils.getInstance().remove("interaction_ad_show_time");
        ad.showIfNeeded(main);
        assertEquals(2, TTAdManager.requests.size());
    }

    @Test
    public void compassSectorEdges() {
        // Built without setup, so onCreate never runs and getDirectionName must work on a bare
        // instance.
        CompassActivity compass = Robolectric.buildActivity(CompassActivity.class).get();
        float[] angles = {-10, 22.5f, 22.6f, 67.5f, 67.6f, 112.5f, 157.5f, 202.5f, 247.5f, 292.5f, 337.4f, 337.5f, 359.9f, Float.NaN};
        // The upper edges 22.5 and 67.5 stay in the lower sector, while 337.5 already counts as 北;
        // -10 maps to 北 and NaN to an empty name.
        String[] names = {"北", "北", "东北", "东北", "东", "东", "东南", "南", "西南", "西", "西北", "北", "北", ""};
        for (int i = 0; i < angles.length; i++) {
            assertEquals("angle " + angles[i], names[i], compass.getDirectionName(angles[i]));
        }
    }

    @Test
    public void requestParamsCarryTheAppAndIgnoreNullValues() {
        RequestParams params = new RequestParams();
        // A new RequestParams already carries version code, version name and channel as strings.
        assertEquals("1", params.getParams().get("versioncode"));
        assertEquals("1.0.0", params.getParams().get("app_version"));
        assertEquals("official", params.getParams().get("app_channel"));
        params.put("mobile", "13800138000");
        // A null value is ignored, keeping the earlier mobile value.
        params.put("mobile", null);
        assertEquals("13800138000", params.getParams().get("mobile"));
    }

    @Test
    public void fileDownloaderReportsProgressThenTheFileOrAFailure() throws Exception {
        // Synchronized because callbacks arrive on the download thread while the test thread
        // reads.
        final List<Object> events = Collections.synchronizedList(new ArrayList<>());
        FileDownloader.DownloadListener listener = new FileDownloader.DownloadListener() {
            @Override
            public void onProgress(float progress) {
                events.add(progress);
            }

            @Override
            public void onComplete(File file) {
                events.add(file);
            }

            @Override
            public void onFailed() {
                events.add("failed");
            }
        };
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "downloads");
        FileDownloader.download(backend().baseUrl() + "files/update_app.apk", dir, "app.apk", listener);
        // Waits until the last event is not a progress value, that is, a file or a failure.
        waitFor(() -> !events.isEmpty() && !(events.get(events.size() - 1) instanceof Float));
        // The final progress is exactly 1, which needs the reply to state its length.
        assertEquals(1f, (Float) events.get(events.size() - 2), 0);
        File file = (File) events.get(events.size() - 1);
        assertEquals(new File("stubs/backend/data/files/update_app.apk").length(), file.length());

        // A path the backend does not serve and a closed port both fail with a single event and no
        // progress.
        for (String missing : new String[]{backend().baseUrl() + "files/none.apk", "http://127.0.0.1:9/app.apk"}) {
            events.clear();
            FileDownloader.download(missing, dir, "none.apk", listener);
            waitFor(() -> !events.isEmpty());
            assertEquals(Collections.singletonList("failed"), events);
        }
    }
}
