/*
 * Runs the login screen against a backend that prints the SMS it sends to standard output. The
 * setup captures that output so smsCode can read the code back out. The main flow asks for a code,
 * types it in, logs in and checks what the Me tab then shows. The other tests cover a wrong code,
 * the order of the field checks, the sixty-second resend countdown and the agreement links. Each
 * test builds a fresh LoginActivity after clearing the shared UserSession.
 */
package com.app.micai.zhichi.ui;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.micai.zhichi.R;
import com.app.micai.zhichi.ui.activity.LoginActivity;
import com.app.micai.zhichi.ui.activity.MainActivity;
import com.app.micai.zhichi.ui.activity.SettingActivity;
import com.app.micai.zhichi.ui.activity.WebActivity;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.user.UserSession;

import static com.app.micai.zhichi.AppTestSupport.latestDialog;
import static com.app.micai.zhichi.AppTestSupport.latestToast;
import static com.app.micai.zhichi.AppTestSupport.offline;
import static com.app.micai.zhichi.AppTestSupport.reset;
import static com.app.micai.zhichi.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Collects everything printed while a test runs; smsCode searches it for the code sent to a
     * given number.
     */
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    /**
     * Keeps the real standard output so tearDown can put it back; without that, later tests would
     * print into a discarded buffer.
     */
    private final PrintStream stdout = System.out;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        reset();
        UserSession.getInstance().clear();
        // Autoflush and UTF-8 are set so each printed line reaches the buffer at once and decodes
        // the same way smsCode reads it.
        System.setOut(new PrintStream(console, true, "UTF-8"));
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.setOut(stdout);
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /**
     * Waits until a six-digit code for this number has been printed, then matches again to pull it
     * out, because the matcher made inside the wait is thrown away. If the number received several
     * codes, the first one printed is returned.
     */
    private String smsCode(String mobile) throws Exception {
        Pattern sms = Pattern.compile("SMS to " + mobile + ": (\\d{6})");
        waitFor(() -> sms.matcher(console.toString("UTF-8")).find());
        Matcher m = sms.matcher(console.toString("UTF-8"));
        m.find();
        return m.group(1);
    }

    @Test
    public void codeFromTheServerLogsInAndTheMeTabShowsTheUser() throws Exception {
        // The Me tab is selected on a separate MainActivity that stays alive through the login, so
        // its later refresh can be checked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        TextView prompt = main.findViewById(R.id.tv_status);
        prompt.performClick();
        // Pressing the login prompt must open LoginActivity; the test then drives the activity
        // built in setUp.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        type(R.id.edit_text_phone, "13800138000");
        login.findViewById(R.id.get_code).performClick();
        String code = smsCode("13800138000");
        // The success toast comes from the server reply, which may arrive after the code is
        // printed, so it is waited for on its own.
        waitFor(() -> "验证码发送成功".equals(latestToast()));
        type(R.id.edit_text_pwd, code);
        ((CheckBox) login.findViewById(R.id.check_agreement)).setChecked(true);
        // A progress dialog shows while the login request runs; the screen then finishes, a toast
        // is shown and the dialog is closed.
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(latestDialog().isShowing());
        waitFor(login::isFinishing);
        assertEquals("登录成功", latestToast());
        assertFalse(latestDialog().isShowing());
        // The display name is built from the last four digits of the number: 13800138000 gives
        // 8000.
        assertEquals("用户8000", UserSession.getInstance().getUserName());

        // The open MainActivity must react to the login without being recreated: the prompt hides
        // and the name fills in.
        assertEquals(android.view.View.GONE, prompt.getVisibility());
        assertEquals("用户8000", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        final ImageView avatar = main.findViewById(R.id.iv_head);
        // The avatar loads in the background, so the wait ends once the drawable is no longer the
        // default head icon.
        waitFor(() -> shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.drawable.default_head_icon);

        SPUtils.getInstance().put("user_agreement_url", "http://127.0.0.1/u.html");
        SPUtils.getInstance().put("private_agreement_url", "http://127.0.0.1/p.html");
        // The first entry opens the stored privacy URL and the second the user-agreement URL, read
        // from SPUtils when clicked.
        main.findViewById(R.id.banner_container_i_d1).performClick();
        assertEquals("http://127.0.0.1/p.html", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        main.findViewById(R.id.banner_container_i_d2).performClick();
        assertEquals("http://127.0.0.1/u.html", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        // Logging out in Settings brings the prompt back.
        main.findViewById(R.id.banner_container_i_d3).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The session is cleared first and the "logout" event is posted afterwards, which is what
        // brings the prompt back.
        UserSession.getInstance().clear();
        LiveEventBus.get("logout").post(true);
        ShadowLooper.idleMainLooper();
        assertEquals(android.view.View.VISIBLE, prompt.getVisibility());
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        type(R.id.edit_text_phone, "13900139000");
        // The server refuses this code, so the screen stays open, the progress dialog is closed
        // and no session is saved.
        type(R.id.edit_text_pwd, "000000x");
        ((CheckBox) login.findViewById(R.id.check_agreement)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "登录失败".equals(latestToast()));
        assertFalse(login.isFinishing());
        assertFalse(latestDialog().isShowing());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void fieldChecksComeInOrder() {
        // Offline, so nothing here reaches the server; only the local checks run.
        offline();
        login.findViewById(R.id.get_code).performClick();
        assertEquals("请输入手机号", latestToast());
        // An empty number stops the code request before the countdown, so the button stays
        // enabled.
        assertTrue(login.findViewById(R.id.get_code).isEnabled());
        login.findViewById(R.id.btn_login).performClick();
        // Checks run in a fixed order: phone number, then code, then the agreement box; each click
        // reports only the first check that fails.
        assertEquals("请输入手机号", latestToast());
        type(R.id.edit_text_phone, "13800138000");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入验证码", latestToast());
        type(R.id.edit_text_pwd, "123456");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请勾选同意后再进行登录", latestToast());
    }

    @Test
    public void countdownRunsSixtySecondsThenResets() {
        offline();
        type(R.id.edit_text_phone, "13800138000");
        TextView getCode = login.findViewById(R.id.get_code);
        getCode.performClick();
        assertEquals("60s", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59s", getCode.getText().toString());
        ShadowLooper.idleMainLooper(50, TimeUnit.SECONDS);
        assertFalse(getCode.isEnabled());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void agreementLinksOpenTheStoredPages() {
        SPUtils.getInstance().put("user_agreement_url", "http://127.0.0.1/u.html");
        SPUtils.getInstance().put("private_agreement_url", "http://127.0.0.1/p.html");
        login.findViewById(R.id.agreement).performClick();
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/u.html", page.getStringExtra("url"));
        login.findViewById(R.id.privacy_link).performClick();
        assertEquals("http://127.0.0.1/p.html", shadowOf(login).getNextStartedActivity().getStringExtra("url"));
    }
}
