/*
 * Drives the app's settings screen under Robolectric through the Screen helper, with
 * Screen.freshServer called before and after every test. Each test logs in, opens settings from
 * the home menu, then clicks views by id or by shown text and checks the toasts, selected states
 * and row texts that follow. Account 10001 starts with no bound phone and 10002 with one, so the
 * bind, unbind and SMS-code flows each use the account whose state they need.
 */
package org.cocos2dx.cpp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.cpp.Screen;
import org.cocos2dx.cpp.bean.SettingBean;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings screen, from the home menu, against a freshly seeded stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Binding, unbinding and password changes stay in this test: it gets a freshly seeded server. */
    @Before
    @After
    public void restartServer() {
        Screen.freshServer();
    }

    /**
     * Logs in with password 123456 and consumes the login toast, so the next newToast a test reads
     * is one its own clicks caused.
     */
    private static Screen settings(String account) {
        Screen screen = Screen.loggedIn(account, "123456");
        screen.newToast(); // 登录成功
        return openSettings(screen);
    }

    /** The home menu's 设置, once the menu's get_settings has answered. */
    private static Screen openSettings(Screen screen) {
        // The settings cell is item 5 of gv, the sixth cell counting from zero; waiting for the
        // sticky SettingBean keeps the screen from opening before its data is there.
        screen.click("bt_more").until(() -> EventBus.getDefault().getStickyEvent(SettingBean.class) != null);
        return screen.item("gv", 5);
    }

    @Test
    public void privacySwitchesAreSavedOnTheServer() {
        Screen screen = settings("10001");
        // Each pair is a switch id and the toast expected after flipping it; every switch must be
        // selected right after its click.
        String[][] switches = {{"toggle_hidden", "隐身修改成功"}, {"toggle_deny_msg", "拒绝消息修改成功"},
                {"toggle_deny_frs", "拒绝好友修改成功"}, {"toggle_filter_nick", "过滤昵称修改成功"}};
        for (String[] s : switches) {
            assertEquals(s[1], screen.click(s[0]).newToast());
            assertTrue(screen.view(s[0]).isSelected());
        }
        // Leaves and reopens settings, so the states checked below are those the reopened screen
        // shows, not the ones left by the clicks.
        openSettings(screen.back());
        for (String[] s : switches) {
            assertTrue(s[0], screen.view(s[0]).isSelected());
        }
    }

    @Test
    public void aRefusedSwitchFlipsBack() {
        Screen screen = settings("10001");
        // Reseeding the server drops the login, so the toggle request that follows is refused.
        restartServer(); // the sessions are gone
        Screen.server();
        screen.click("toggle_hidden");
        assertEquals("登录已过期", screen.newToast());
        // The click selected the switch locally; the refusal must turn it back off.
        assertFalse(screen.view("toggle_hidden").isSelected());
    }

    @Test
    public void visitSettingIsShownInItsRow() {
        Screen screen = settings("10001").click("visit_setting").click("仅好友可以访问");
        assertEquals("修改成功", screen.newToast());
        assertEquals("仅好友可以访问", screen.text("tv_visit_set"));
    }

    @Test
    public void bindPhoneShowsTheMaskedNumber() {
        Screen screen = settings("10001").click("bind_phone");
        // Opening the bind screen makes the server issue a code; the test waits until lastCode is
        // set and types it into et_verify.
        screen.until(() -> Screen.server.lastCode() != null).type("et_verify", Screen.server.lastCode());
        // A seven-digit number fails the format check on the screen, so no code is sent for it.
        screen.type("et_phone", "1390000").click("get_code");
        assertEquals("手机号码格式错误,请输入正确的手机号", screen.newToast());
        screen.type("et_phone", "13900000001").click("get_code");
        assertEquals("验证码已发送到手机短信", screen.newToast());
        screen.type("et_phone_verify", Screen.server.lastCode()).type("et_tznum", "123456").click("finish");
        assertEquals("绑定成功", screen.newToast());
        // The masked form keeps the first three and last four digits: 13900000001 becomes
        // 139****0001.
        assertEquals("139****0001", screen.text("tv_bind_state"));
    }

    @Test
    public void unbindPhoneShowsUnbound() {
        // 10002 already has a phone, so get_code sends to it and unbinding needs only that code.
        Screen screen = settings("10002").click("bind_phone").click("get_code");
        assertEquals("验证码已发送到绑定手机中", screen.newToast());
        screen.type("et_authcode", Screen.server.lastCode()).click("unbind");
        assertEquals("解绑成功", screen.newToast());
        assertEquals("未绑定", screen.text("tv_bind_state"));
    }

    @Test
    public void changePasswordWithTheSmsCode() {
        Screen screen = settings("10002").click("alter_password").click("get_authcode");
        assertEquals("验证码已发到手机短信中", screen.newToast());
        screen.type("et_phone_verify", Screen.server.lastCode()).type("et_new_pw", "abc12345")
                .type("et_confirm", "abc12345").click("bt_submit");
        assertEquals("修改密码成功", screen.newToast());
        // Logging in with the new password checks that the change reached the server.
        Screen.loggedIn("10002", "abc12345");
    }

    @Test
    public void changePasswordWithoutPhoneOffersBinding() {
        // 10001 has no bound phone, so asking for the code brings up the binding prompt; its 确定
        // must lead to a screen with et_phone.
        Screen screen = settings("10001").click("alter_password").click("get_authcode");
        screen.until(() -> screen.has("是否去绑定手机")).click("确定");
        assertTrue(screen.dump(), screen.has("et_phone"));
    }

    @Test
    public void passwordRulesAreCheckedOnTheScreen() {
        Screen screen = settings("10001").click("alter_password");
        // Three rejections in order: all digits, mismatched confirmation, and "abc12" with 5
        // characters against the minimum of 6.
        screen.type("et_new_pw", "12345678").type("et_confirm", "12345678").click("bt_submit");
        assertEquals("密码不能为纯数字", screen.newToast());
        screen.type("et_new_pw", "abc12345").type("et_confirm", "abc12346").click("bt_submit");
        assertEquals("两次输入的密码不一致", screen.newToast());
        screen.type("et_new_pw", "abc12").type("et_confirm", "abc12").click("bt_submit");
        assertEquals("密码长度不能小于6位", screen.newToast());
    }
}
