/*
 * Checks the settings screen. It shows and clears the app's cache size, starts a version check and
 * offers logout only to a logged-in user. The shared UserSession is cleared before each test so
 * login state does not leak between them.
 */
package com.app.micai.zhichi.ui;

import android.view.View;
import android.widget.TextView;

import com.app.micai.zhichi.R;
import com.app.micai.zhichi.entity.LoginEntity;
import com.app.micai.zhichi.ui.activity.SettingActivity;
import com.app.micai.zhichi.ui.fragment.UpdateDialogFragment;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.user.UserSession;

import static com.app.micai.zhichi.AppTestSupport.latestToast;
import static com.app.micai.zhichi.AppTestSupport.reset;
import static com.app.micai.zhichi.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        reset();
        UserSession.getInstance().clear();
    }

    @Test
    public void cacheIsShownAndClearedAndUpdateIsChecked() throws Exception {
        // One MiB written to the cache directory appears as "1.00MB"; clearing deletes the file
        // and the label drops to "0.00MB".
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[1024 * 1024]);
        }
        final SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = settings.findViewById(R.id.tv_cache);
        assertEquals("1.00MB", size.getText().toString());
        assertEquals(View.GONE, settings.findViewById(R.id.btn_logout).getVisibility());

        settings.findViewById(R.id.frame_clear_cache).performClick();
        assertEquals("0.00MB", size.getText().toString());
        assertEquals("缓存已全部清除", latestToast());
        assertFalse(cached.exists());

        // The update row triggers a real version check, so the dialog is waited for rather than
        // expected at once.
        settings.findViewById(R.id.frame_update).performClick();
        waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag(UpdateDialogFragment.class.getSimpleName()) != null);
    }

    @Test
    public void logOutIsOfferedOnlyWhenLoggedIn() {
        // A saved login makes the logout button visible; pressing it ends the session and closes
        // the screen.
        UserSession.getInstance().saveLogin(new Gson().fromJson(
                "{\"code\":200,\"data\":{\"user_id\":7,\"username\":\"u\",\"avatar\":\"\",\"vip\":0}}", LoginEntity.class));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View logout = settings.findViewById(R.id.btn_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertTrue(settings.isFinishing());
    }
}
