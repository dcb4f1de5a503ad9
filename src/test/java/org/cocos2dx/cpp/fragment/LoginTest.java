/*
 * Covers logging in from AppActivity: a good login, a short account caught before sending,
 * repeated wrong passwords leading to a picture code, an unreachable server and no network. The
 * failure cases check that the activity stays AppActivity and that no progress dialog is left
 * showing.
 */
package org.cocos2dx.cpp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.Screen;
import org.cocos2dx.cpp.TZSD_Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void demoAccountLogsInAndOpensHomeWithItsUrl() {
        Screen screen = new Screen().type("et_account", "10001").type("et_password", "123456").click("login");
        screen.until(() -> screen.activity instanceof TZSD_Activity);
        assertEquals("登录成功", screen.newToast());
        assertTrue(screen.dump(), screen.dump().contains("web_view page: " + System.getProperty("api.base") + "/home/10001"));
    }

    @Test
    public void shortAccountIsRefusedAndNothingSent() {
        // The four-digit 1000 fails the format check on the device, so no dialog is ever created.
        Screen screen = new Screen().type("et_account", "1000").type("et_password", "123456").click("login");
        assertEquals("您的同住短号格式不正确", screen.newToast());
        // settle(300) gives any request time to start before the test checks that none did.
        screen.settle(300);
        assertTrue(screen.activity instanceof AppActivity);
        assertTrue(ShadowDialog.getLatestDialog() == null);
    }

    @Test
    public void wrongPasswordsGetTheServersMessageThenAPictureCode() {
        Screen screen = new Screen().type("et_account", "10002").type("et_password", "bad-one");
        // Three wrong logins in a row: the first toast carries the server's message, and after the
        // third the picture-code field et_vcode appears.
        screen.click("login");
        assertTrue(screen.newToast().startsWith("账号或密码错误"));
        screen.click("login");
        screen.newToast();
        screen.click("login");
        screen.newToast();
        screen.until(() -> screen.has("et_vcode"));
        // Login succeeds with the right password and the last issued code.
        screen.type("et_password", "123456").type("et_vcode", Screen.server.lastCode()).click("login");
        screen.until(() -> screen.activity instanceof TZSD_Activity);
    }

    @Test
    public void unreachableServerDropsTheProgressAndSaysSo() {
        Screen screen = new Screen().type("et_account", "10001").type("et_password", "123456");
        String base = System.getProperty("api.base");
        // Port 1 on localhost refuses connections; the property is restored in finally so that
        // later tests use the normal base.
        System.setProperty("api.base", "http://127.0.0.1:1");
        try {
            screen.click("login");
            assertEquals("网络连接失败", screen.newToast());
        } finally {
            System.setProperty("api.base", base);
        }
        // The progress shown for the failed request must be dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(screen.activity instanceof AppActivity);
    }

    @Test
    public void noNetworkSendsNothing() {
        Screen screen = new Screen().type("et_account", "10001").type("et_password", "123456");
        ConnectivityManager manager = (ConnectivityManager) screen.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network the app refuses before sending anything.
        shadowOf(manager).setActiveNetworkInfo(null);
        screen.click("login");
        assertEquals("网络连接失败,请检查您的网路", screen.newToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
