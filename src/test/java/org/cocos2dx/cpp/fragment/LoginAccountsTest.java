/*
 * Tests the login activity's saved-account drop-down, registration and password reset, plus the
 * register link on the add-account screen. Tests that need a remembered account first log 10002 in
 * with cb_remb_pw. A later new Screen() then opens the login screen again and reads what was
 * stored. freshServer runs around every test because registrations and resets change the accounts.
 */
package org.cocos2dx.cpp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.mfish.tongzhu.R;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.Screen;
import org.cocos2dx.cpp.TZSD_Activity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login screen: saved accounts, register, find password; each test runs against a fresh stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginAccountsTest {

    @Before
    @After
    public void freshServer() {
        Screen.freshServer();
    }

    private static Screen home(Screen s) {
        // Returns once the login has moved on to TZSD_Activity.
        return s.until(() -> s.activity instanceof TZSD_Activity);
    }

    /** The saved-accounts drop-down opened by 更多. */
    private static ListView dropDown(Screen s) {
        // The drop-down is a popup window, taken as the latest one on the application's shadow.
        return (ListView) shadowOf(s.activity.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void rememberedAccountIsPrefilledPickedAndDeleted() {
        home(new Screen().type("et_account", "10002").type("et_password", "123456").click("cb_remb_pw").click("login"));
        Screen s = new Screen();
        // A new login screen prefills the remembered account.
        assertEquals("10002", s.text("et_account"));
        s.type("et_account", "").type("et_password", "").click("more_account");
        // The fields are emptied first, so it is picking row 0 that fills them again.
        dropDown(s).performItemClick(null, 0, 0);
        assertEquals("10002", s.idle().text("et_account"));
        home(s.click("login")); // the saved hash is sent, not the masked field

        Screen again = new Screen().click("more_account");
        ListView list = dropDown(again);
        // Deleting row 0 and confirming empties the list, and a later login screen no longer
        // prefills.
        list.getAdapter().getView(0, null, list).findViewById(R.id.iv_delete).performClick();
        again.idle().click("确定");
        assertEquals(0, list.getCount());
        assertEquals("", new Screen().text("et_account"));
    }

    @Test
    public void anotherAccountTypedOverTheRememberedOneIsSentWithTheTypedPassword() {
        home(new Screen().type("et_account", "10002").type("et_password", "123456").click("cb_remb_pw").click("login"));
        // With 10002 remembered, the typed 10003 and 654321 must be what is sent, so the server
        // answers with the wrong-credentials toast and the app stays on AppActivity.
        Screen s = new Screen().type("et_account", "10003").type("et_password", "654321").click("login");
        s.until(() -> Screen.toast().startsWith("账号或密码错误"));
        assertTrue(s.activity instanceof AppActivity);
    }

    @Test
    public void registerRefusesBadPasswordsThenSignsUp() {
        Screen s = new Screen().click("bt_register").type("et_account", "newbie1")
                .type("et_password", "abc").type("et_confirm", "abc").click("bt_register");
        // The checks fire in order: a password under 6 characters first, then the confirmation
        // mismatch.
        assertEquals("密码长度不能少于6位", s.newToast());
        s.type("et_password", "abc123").click("bt_register");
        assertEquals("两次输入的密码不一致", s.newToast());
        // The test waits until lastCode() returns a code, then types it into et_vcode.
        s.until(() -> Screen.server.lastCode() != null);
        s.type("et_confirm", "abc123").type("et_vcode", Screen.server.lastCode()).click("bt_register");
        assertEquals("注册成功", s.newToast());
        // The new account can then log in.
        home(s.type("et_account", "newbie1").type("et_password", "abc123").click("login"));
    }

    @Test
    public void addAccountsRegisterOpensTheRegisterScreen() {
        Screen s = Screen.loggedIn("10002", "123456").click("bt_more").item("gv", 6)
                .click("change_account").click("add_account").click("register");
        assertTrue(s.activity instanceof AppActivity);
        assertTrue(s.dump(), s.has("et_confirm"));
    }

    @Test
    public void findPasswordNeedsThePhoneBoundToTheAccount() {
        // A reset needs the phone bound to 10002: 13800000001 is refused, 13800000002 is accepted,
        // and the new password then logs in.
        Screen s = new Screen().click("bt_forget").type("et_account", "10002").type("et_phone", "13800000001")
                .type("et_password", "abc123").type("et_confirm", "abc123").click("bt_confirm");
        assertEquals("手机号与账号不匹配", s.newToast());
        s.type("et_phone", "13800000002").click("bt_confirm");
        assertEquals("密码已重置", s.newToast());
        home(s.type("et_account", "10002").type("et_password", "abc123").click("login"));
    }
}
