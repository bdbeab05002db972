/*
 * Covers the main screen's tabs, its exit confirmation and the update prompt on both the main and
 * the settings screens. Version replies are parsed from JSON and fed straight to onUpdateSuccess,
 * except in one test where the app checks the backend for itself. Exiting is caught by expectExit,
 * which turns the exit call into a SecurityException. The update dialog is found by its fragment
 * tag, and its absence means no prompt was shown.
 */
package com.app.micai.zhichi.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.app.micai.zhichi.R;
import com.app.micai.zhichi.entity.CheckVersionEntity;
import com.app.micai.zhichi.ui.activity.MainActivity;
import com.app.micai.zhichi.ui.activity.SettingActivity;
import com.app.micai.zhichi.ui.dialog.ExitDialog;
import com.app.micai.zhichi.ui.fragment.UpdateDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static com.app.micai.zhichi.AppTestSupport.forbidExit;
import static com.app.micai.zhichi.AppTestSupport.latestDialog;
import static com.app.micai.zhichi.AppTestSupport.latestToast;
import static com.app.micai.zhichi.AppTestSupport.offline;
import static com.app.micai.zhichi.AppTestSupport.reset;
import static com.app.micai.zhichi.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        reset();
    }

    /**
     * The dialog is added under its class's simple name as tag; null means no update prompt is
     * showing.
     */
    private static DialogFragment updateDialog(FragmentActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(UpdateDialogFragment.class.getSimpleName());
    }

    /**
     * Wraps the data object in a code-200 reply, shaped like the server's version-check response.
     */
    private static CheckVersionEntity version(String data) {
        return new Gson().fromJson("{\"code\":200,\"data\":" + data + "}", CheckVersionEntity.class);
    }

    /**
     * forbidExit makes an exit throw a SecurityException whose message carries the status, so the
     * action must exit with status 0. If it returns normally, fail throws an AssertionError, which
     * the catch lets through. The finally always removes the security manager so later tests can
     * run normally.
     */
    private static void expectExit(Runnable action) {
        forbidExit();
        try {
            action.run();
            fail("the app did not exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
    }

    @Test
    public void tabsSwitchPagesAndBackAsksBeforeExiting() {
        offline();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The tab bar has exactly two custom tabs, home and me, whose text views change color with
        // the selection.
        assertEquals(2, tabs.getTabCount());
        TextView home = tabs.getTabAt(0).getCustomView().findViewById(R.id.txt_item);
        TextView me = tabs.getTabAt(1).getCustomView().findViewById(R.id.txt_item);
        assertEquals("首页", home.getText().toString());
        assertEquals("我的", me.getText().toString());
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        assertEquals(main.getColor(R.color.font_select), me.getCurrentTextColor());
        assertEquals(main.getColor(R.color.font_normal), home.getCurrentTextColor());
        assertEquals("点击登录", ((TextView) main.findViewById(R.id.tv_status)).getText().toString());

        // The first Back only shows the exit dialog; cancel removes its fragment and leaves the
        // activity running.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        DialogFragment exit = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(ExitDialog.class.getSimpleName());
        exit.getDialog().findViewById(R.id.btn_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(main.getSupportFragmentManager().findFragmentByTag(ExitDialog.class.getSimpleName()));
        assertFalse(main.isFinishing());

        // A second Back shows the dialog again, and confirm must end the process with status 0.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        final Dialog second = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(ExitDialog.class.getSimpleName())).getDialog();
        expectExit(() -> second.findViewById(R.id.btn_confirm).performClick());
    }

    @Test
    public void startChecksForUpdateAndUpdateDownloadsTheApkForTheInstaller() throws Exception {
        // Not offline, so the startup version check reaches the backend, which offers an update.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> updateDialog(main) != null);
        Dialog dialog = updateDialog(main).getDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.btn_note)).getText().toString().contains("新增测距仪引导"));
        assertTrue(updateDialog(main).isCancelable());

        // Update shows a progress dialog while the APK downloads; when it is done, the dialog is
        // closed and an install intent for the APK type is started.
        dialog.findViewById(R.id.btn_update).performClick();
        assertTrue(latestDialog() instanceof ProgressDialog);
        assertTrue(latestDialog().isShowing());
        final Dialog progress = latestDialog();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertFalse(progress.isShowing());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(main.getExternalCacheDir(), "update_app.apk");
        // The file saved in the external cache must be as long as the file the backend serves, so
        // the whole download was written.
        assertEquals(new File("stubs/backend/data/files/update_app.apk").length(), apk.length());
    }

    @Test
    public void updateRulesOfTheMainScreen() {
        offline();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // update_type 0 means no update, so no dialog appears.
        main.onUpdateSuccess(version("{\"update_type\":0}"));
        ShadowLooper.idleMainLooper();
        assertNull(updateDialog(main));

        main.onUpdateSuccess(version("{\"update_type\":1,\"update_desc\":\"a\",\"update_url\":\"http://127.0.0.1:9/a.apk\"}"));
        ShadowLooper.idleMainLooper();
        // Dismissing the first optional prompt counts as showing it once for the day.
        updateDialog(main).dismiss();
        ShadowLooper.idleMainLooper();
        // An optional update prompts once a day.
        main.onUpdateSuccess(version("{\"update_type\":1,\"update_desc\":\"a\"}"));
        ShadowLooper.idleMainLooper();
        assertNull(updateDialog(main));

        // A forced one always prompts, can't be cancelled, and back exits the app.
        main.onUpdateSuccess(version("{\"update_type\":2,\"update_desc\":\"b\"}"));
        ShadowLooper.idleMainLooper();
        final DialogFragment forced = updateDialog(main);
        assertFalse(forced.isCancelable());
        expectExit(() -> forced.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    @Test
    public void updateRulesOfTheSettingsScreen() {
        offline();
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = screen.get();
        // An empty entity counts as a failed check and shows the retry toast, not a dialog.
        settings.onUpdateSuccess(new CheckVersionEntity());
        assertEquals("检测版本失败,请重试", latestToast());
        settings.onUpdateSuccess(version("{\"update_type\":0}"));
        // Unlike the main screen, settings reports an up-to-date version with a toast.
        assertEquals("当前已经是最新版本", latestToast());
        assertNull(updateDialog(settings));
        settings.onUpdateSuccess(version("{\"update_type\":1,\"update_desc\":\"c\"}"));
        ShadowLooper.idleMainLooper();
        assertNotNull(updateDialog(settings));
        // The dialog comes back with its version when the screen is recreated.
        settings = screen.recreate().get();
        ShadowLooper.idleMainLooper();
        assertEquals("c", ((TextView) updateDialog(settings).getDialog().findViewById(R.id.btn_note)).getText().toString());
        settings.onUpdateFailed();
        assertEquals("检测版本失败,请重试", latestToast());
    }
}
