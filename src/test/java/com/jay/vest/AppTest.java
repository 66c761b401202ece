/*
 * Each test builds screens with Robolectric, fills the two fields and clicks through submit, then
 * calls idle so the stubbed AVUser's posted answers reach the screens' callbacks. Results are read
 * from outside only: the latest toast and dialog, MyApp.avUser and whether a screen is finishing.
 */
package com.jay.vest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.avos.avoscloud.AVUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's screens, driven as a user does: typing, tapping, and waiting for the sign-in service.
 * The service keeps its accounts for the whole run, so each test signs up numbers of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * The launcher is found through the package manager, so this fails if the manifest's launcher
     * stops being LoginBActivity or the application class stops being MyApp.
     */
    @Test
    public void launcherOpensLoginScreen() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApp);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginBActivity.class.getName(), intent.getComponent().getClassName());

        LoginBActivity login = Robolectric.buildActivity(LoginBActivity.class, intent).setup().get();
        Toolbar toolbar = login.findViewById(R.id.toolbar);
        assertEquals("登录", toolbar.getTitle());
        assertNotNull(toolbar.getNavigationIcon());
        assertEquals("登录", ((TextView) login.findViewById(R.id.btn_submit)).getText().toString());
        assertEquals("注册", ((TextView) login.findViewById(R.id.btn_r)).getText().toString());
    }

    /**
     * Each request is checked on both sides of idle: before it only the wait word shows, after it
     * the toast, the closed dialog and the finishing screen.
     */
    @Test
    public void signUpFromLoginThenSignIn() {
        LoginBActivity login = Robolectric.buildActivity(LoginBActivity.class).setup().get();
        login.findViewById(R.id.btn_r).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(Registered_Activity.class.getName(), next.getComponent().getClassName());

        Registered_Activity signUp = Robolectric.buildActivity(Registered_Activity.class, next).setup().get();
        submit(signUp, "13800000001", "123456", R.id.btn_r);
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertEquals("正在注册中...", word(waiting));
        idle();
        assertEquals("账号注册成功", ShadowToast.getTextOfLatestToast());
        assertFalse(waiting.isShowing());
        assertTrue(signUp.isFinishing());

        AVUser before = MyApp.avUser;
        // The spaces around the number must not stop the account stored under 13800000001 from
        // being found.
        submit(login, " 13800000001 ", "123456", R.id.btn_submit);
        waiting = ShadowDialog.getLatestDialog();
        assertEquals("正在登录...", word(waiting));
        // Unchanged until idle, since MyApp.avUser is set only in the sign-in callback.
        assertSame(before, MyApp.avUser);
        idle();
        assertEquals(login.getString(R.string.t_login_ok), ShadowToast.getTextOfLatestToast());
        assertNotNull(MyApp.avUser);
        assertNotSame(before, MyApp.avUser);
        assertFalse(waiting.isShowing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordOrUnknownNumberIsRefused() {
        signUp("13800000002", "123456");
        AVUser before = MyApp.avUser;
        LoginBActivity login = Robolectric.buildActivity(LoginBActivity.class).setup().get();
        // The stub answers the first pair with code 210 and the second with 211, yet both must
        // give the same toast and leave user, dialog and screen as they were.
        for (String[] attempt : new String[][]{{"13800000002", "654321"}, {"13900000002", "123456"}}) {
            submit(login, attempt[0], attempt[1], R.id.btn_submit);
            idle();
            assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertSame(before, MyApp.avUser);
            assertFalse(login.isFinishing());
        }
    }

    @Test
    public void onlyATakenNumberKeepsSignUpScreen() {
        signUp("13800000003", "123456");
        Registered_Activity again = signUp("13800000003", "abcdef");
        // The stub's code 202 must appear in the message, not only the screen's own words.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("账号已经存在，请重新输入=202==="));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(again.isFinishing());

        // Two other numbers signed up at the same moment both get their accounts.
        Registered_Activity first = Robolectric.buildActivity(Registered_Activity.class).setup().get();
        Registered_Activity second = Robolectric.buildActivity(Registered_Activity.class).setup().get();
        submit(first, "13800000004", "123456", R.id.btn_r);
        submit(second, "13800000005", "123456", R.id.btn_r);
        // One idle runs both posted answers, and each must finish its own screen, so nothing else
        // the two screens send may clash, such as an email, which the stub refuses on repeat with
        // 203.
        idle();
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }

    @Test
    public void badInputOrNoNetworkSendsNothing() {
        checkInput(Robolectric.buildActivity(LoginBActivity.class).setup().get(), R.id.btn_submit);
        checkInput(Robolectric.buildActivity(Registered_Activity.class).setup().get(), R.id.btn_r);
    }

    private static void checkInput(Activity screen, int button) {
        // Eleven digits, but starting 12, which the pattern in CommonM.isMobileNO refuses.
        submit(screen, "12800000004", "123456", button);
        assertEquals(screen.getString(R.string.t_phone), ShadowToast.getTextOfLatestToast());
        // Six characters only by counting the trailing space, and still refused.
        submit(screen, "13800000004", "12345 ", button);
        assertEquals(screen.getString(R.string.t_password), ShadowToast.getTextOfLatestToast());
        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what NetworkState_.networkConnected reads as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        submit(screen, "13800000004", "123456", button);
        assertEquals("请检查你的网络！", ShadowToast.getTextOfLatestToast());
        // No wait dialog may have opened for any refused submit, across both calls in this test.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void loginButtonAndBackArrowsCloseScreens() {
        Registered_Activity signUp = Robolectric.buildActivity(Registered_Activity.class).setup().get();
        signUp.findViewById(R.id.btn_login).performClick();
        assertTrue(signUp.isFinishing());

        Activity[] screens = {
                Robolectric.buildActivity(LoginBActivity.class).setup().get(),
                Robolectric.buildActivity(Registered_Activity.class).setup().get(),
                Robolectric.buildActivity(Private_Activity.class).setup().get()};
        for (Activity screen : screens) {
            Toolbar toolbar = screen.findViewById(R.id.toolbar);
            // The back arrow is reached as the toolbar's ImageButton child, so every such child is
            // clicked.
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof ImageButton) {
                    toolbar.getChildAt(i).performClick();
                }
            }
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void privacyStatementEndsWithAppName() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, Private_Activity.class);
        // Checks that the manifest declares the privacy screen, so an intent can start it.
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        Private_Activity privacy = Robolectric.buildActivity(Private_Activity.class, intent).setup().get();
        Toolbar toolbar = privacy.findViewById(R.id.toolbar);
        assertEquals("隐私声明", toolbar.getTitle());
        assertNotNull(toolbar.getNavigationIcon());
        String text = ((TextView) privacy.findViewById(R.id.tv)).getText().toString();
        assertTrue(text.startsWith("1.本App"));
        assertTrue(text.contains("版权:" + privacy.getString(R.string.app_name) + "\n"));
    }

    /**
     * Both screens use the same two field IDs; the button ID picks the action, btn_r submitting on
     * Registered_Activity but opening sign-up on LoginBActivity.
     */
    private static void submit(Activity screen, String phone, String password, int button) {
        ((EditText) screen.findViewById(R.id.login_edit_user)).setText(phone);
        ((EditText) screen.findViewById(R.id.login_edit_pass)).setText(password);
        screen.findViewById(button).performClick();
    }

    /**
     * Returns after idle, so the answer has been handled and callers can check toast, dialog and
     * finishing.
     */
    private static Registered_Activity signUp(String phone, String password) {
        Registered_Activity screen = Robolectric.buildActivity(Registered_Activity.class).setup().get();
        submit(screen, phone, password, R.id.btn_r);
        idle();
        return screen;
    }

    /**
     * Package-private so LoadingDialogTest can read wait words with it.
     */
    static String word(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_word)).getText().toString();
    }

    /**
     * Runs every task queued on the main looper, where the stub posts its answers; without it no
     * callback runs and no toast appears.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
