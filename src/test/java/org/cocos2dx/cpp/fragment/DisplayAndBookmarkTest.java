/*
 * Checks that display settings chosen from the menu reach the home WebView, and that bookmarks are
 * kept per account. Each test logs in through home, opens a menu cell, changes something and goes
 * back. It then reads the effect from the WebView or its Robolectric shadow, and reopens the
 * screen to see that the choice was kept. settings waits for the SettingBean sticky event before
 * opening cell 5.
 */
package org.cocos2dx.cpp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;

import org.cocos2dx.cpp.Screen;
import org.cocos2dx.cpp.bean.SettingBean;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Text size, display modes and skin reach the home web view; bookmarks. */
@RunWith(RobolectricTestRunner.class)
public class DisplayAndBookmarkTest {

    private static Screen home(String account) {
        Screen screen = Screen.loggedIn(account, "123456");
        screen.newToast(); // 登录成功
        return screen;
    }

    private static Screen settings(Screen screen) {
        // Cell 5 opens only after SettingBean has been posted, so the size and toggles start from
        // the loaded settings.
        screen.click("bt_more").until(() -> EventBus.getDefault().getStickyEvent(SettingBean.class) != null);
        return screen.item("gv", 5);
    }

    /** Taps the row or tab that shows this text (the text view itself takes no clicks). */
    private static Screen tap(Screen screen, String text) {
        ((View) screen.view(text).getParent()).performClick();
        return screen.idle();
    }

    private static WebView web(Screen screen) {
        return (WebView) screen.view("web_view");
    }

    @Test
    public void textSizeIsSavedAndZoomsTheHomePage() {
        Screen screen = settings(home("10001")).click("tv_size_set");
        ((SeekBar) screen.view("seekBar")).setProgress(80);
        // The toast confirms the save; reopening tv_size_set then checks the stored progress.
        assertEquals("设置成功", screen.click("save").newToast());
        screen.back().click("tv_size_set");
        assertEquals(80, ((SeekBar) screen.view("seekBar")).getProgress());
        // Back at home, the saved progress of 80 is expected to give a text zoom of 130.
        assertEquals(130, web(screen.back().back()).getSettings().getTextZoom());
    }

    @Test
    public void nightSlideAndNoPictureModesReachTheWebView() {
        // All three toggles are turned on in a single visit.
        Screen screen = settings(home("10001")).click("toggle_night_mode").click("toggle_slide").click("toggle_nopic");
        WebView web = web(screen.back());
        assertEquals(Color.parseColor("#23282c"), shadowOf(web).getBackgroundColor());
        // No-picture mode turns off automatic image loading.
        assertFalse(web.getSettings().getLoadsImagesAutomatically());
        // Two history entries give the web view a page to go back to.
        shadowOf(web).pushEntryToHistory("about:blank");
        shadowOf(web).pushEntryToHistory(web.getUrl());
        long t = SystemClock.uptimeMillis();
        // A drag to the right of 290 pixels (x 10 to 300, y 100 to 105) within 100 ms counts as a
        // slide, and with slide mode on it must call goBack exactly once.
        web.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        web.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300, 105, 0));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // Reopening settings must show every toggle still selected.
        settings(screen);
        for (String mode : new String[]{"toggle_night_mode", "toggle_slide", "toggle_nopic"}) {
            assertTrue(mode, screen.view(mode).isSelected());
        }
    }

    @Test
    public void skinColourIsSavedAndColoursTheWebView() {
        // Cell 0 opens skins; the 普通皮肤 tab is tapped, then three picks the colour #F2C5C8.
        Screen screen = tap(home("10001").click("bt_more").item("gv", 0), "普通皮肤").click("three");
        assertEquals(Color.parseColor("#F2C5C8"), shadowOf(web(screen.back())).getBackgroundColor());
        // current_skin on the reopened skin screen shows the saved colour.
        View current = screen.click("bt_more").item("gv", 0).view("current_skin");
        assertEquals(Color.parseColor("#F2C5C8"), ((ColorDrawable) current.getBackground()).getColor());
    }

    @Test
    public void bookmarksAreAddedOpenedDeletedAndCleared() {
        // A bookmark saved by 10002 must not appear in 10001's list.
        Screen other = home("10002");
        String otherPage = web(other).getUrl();
        // iv_more followed by bt_confirm adds the current page as a bookmark.
        assertTrue(other.click("bt_more").item("gv", 1).click("iv_more").click("bt_confirm").has(otherPage));
        Screen screen = home("10001");
        String page = web(screen).getUrl();
        assertFalse(screen.click("bt_more").item("gv", 1).has(otherPage));
        screen.click("iv_more").type("et_alias", "我的首页").click("bt_confirm");
        // Adding the same page a second time is refused with a toast.
        assertEquals("此书签已经添加", screen.click("iv_more").newToast());
        web(screen.back()).loadUrl(page + "/news");
        // An empty alias still saves, and the list then shows the URL itself.
        screen.click("bt_more").item("gv", 1).click("iv_more").type("et_alias", "").click("bt_confirm");
        assertTrue(screen.dump(), screen.has(page + "/news"));
        // Tapping the aliased row loads its page back into the web view.
        assertEquals(page, web(tap(screen, "我的首页")).getUrl());
        // bt_delete removes 我的首页 but leaves the /news entry, which clear removes after the 确定
        // confirmation.
        screen.click("bt_more").item("gv", 1).click("bt_delete");
        assertFalse(screen.has("我的首页"));
        screen.click("clear").click("确定");
        assertEquals("书签已清除", screen.newToast());
        assertFalse(screen.has(page + "/news"));
    }
}
