package org.cocos2dx.cpp.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.cocos2dx.cpp.Screen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeOpensTheLoginUrlAndGoesBackForwardAndRefreshes() {
        Screen screen = Screen.loggedIn("10001", "123456");
        WebView web = (WebView) screen.view("web_view");
        String home = System.getProperty("api.base") + "/home/10001";
        assertEquals(home, web.getUrl());
        screen.click("bt_back");
        assertEquals("后退到最后一页了哦", screen.newToast());
        shadowOf(web).pushEntryToHistory(home);
        shadowOf(web).pushEntryToHistory(home + "/news");
        screen.click("bt_back");
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        screen.click("bt_forward");
        assertEquals(1, shadowOf(web).getGoForwardInvocations());
        screen.click("bt_refresh");
        assertEquals("已刷新", screen.newToast());
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }
}
