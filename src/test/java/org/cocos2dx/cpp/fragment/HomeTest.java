/*
 * Exercises the home screen after a login as 10001. It covers the WebView's start URL and its
 * back, forward and refresh buttons, a login-expired URL, a page title that sets the home page,
 * the avatar download, the menu grid and exit dialog, ad links and the pay call. Several cases
 * call the WebView's client or chrome client directly through Robolectric shadows, as a page load
 * would, then idle the screen so posted work runs before the checks.
 */
package org.cocos2dx.cpp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.webkit.WebView;
import android.widget.ImageView;

import java.io.File;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.bean.SettingBean;
import org.cocos2dx.cpp.data.DBHelper;
import org.cocos2dx.cpp.view.DialogProgress;
import org.greenrobot.eventbus.EventBus;

import org.cocos2dx.cpp.Screen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeOpensTheLoginUrlAndGoesBackForwardAndRefreshes() {
        Screen screen = Screen.loggedIn("10001", "123456");
        WebView web = (WebView) screen.view("web_view");
        String home = System.getProperty("api.base") + "/home/10001";
        assertEquals(home, web.getUrl());
        // With no history, bt_back only toasts that this is the last page.
        screen.click("bt_back");
        assertEquals("后退到最后一页了哦", screen.newToast());
        // Two entries in the shadow history let bt_back call goBack once.
        shadowOf(web).pushEntryToHistory(home);
        shadowOf(web).pushEntryToHistory(home + "/news");
        screen.click("bt_back");
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        screen.click("bt_forward");
        assertEquals(1, shadowOf(web).getGoForwardInvocations());
        // Refresh both reloads and toasts 已刷新.
        screen.click("bt_refresh");
        assertEquals("已刷新", screen.newToast());
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void loginExpiredUrlClearsBookmarksAndGoesBackToLogin() {
        Screen screen = Screen.loggedIn("10001", "123456");
        DBHelper marks = new DBHelper(screen.activity);
        // A bookmark is saved for 10001 beforehand so that the test can see it cleared.
        marks.add("10001", "同城动态", "http://127.0.0.1/news", "动态");
        WebView web = (WebView) screen.view("web_view");
        // Loading this service URL is handled as an expired login, and a dialog warns that
        // bookmarks will be cleared.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.service.example/");
        screen.idle();
        assertTrue(screen.has("登录已失效,书签将被清空,请重新登录"));
        // The bookmarks are already gone before 确定 is clicked; confirming returns to the login
        // activity.
        assertTrue(marks.getList("10001").isEmpty());
        screen.click("确定");
        assertTrue(screen.activity instanceof AppActivity);
    }

    @Test
    public void pageTitledHomeBecomesTheHomePage() {
        Screen screen = Screen.loggedIn("10001", "123456");
        WebView web = (WebView) screen.view("web_view");
        String news = System.getProperty("api.base") + "/home/10001/news";
        web.loadUrl(news);
        // The received title 同城首页 both shows in tv_title and makes the current news URL the home
        // page.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "同城首页");
        assertEquals("同城首页", screen.idle().text("tv_title"));
        web.loadUrl("about:blank");
        // With another page loaded, home returns to the news URL that was taken as the home page.
        screen.click("home");
        assertEquals(news, web.getUrl());
    }

    @Test
    public void avatarIsFetchedAfterLoginAndShownInTheMenu() {
        // Removing the sticky Bitmap first means the wait below can only be satisfied by one
        // posted after this login.
        EventBus.getDefault().removeStickyEvent(Bitmap.class);
        Screen screen = Screen.loggedIn("10001", "123456");
        File file = new File(screen.activity.getCacheDir(), "uid10001.jpg");
        // Both the cached uid10001.jpg and the sticky Bitmap must exist before the menu is opened.
        screen.until(() -> file.length() > 0 && EventBus.getDefault().getStickyEvent(Bitmap.class) != null);
        screen.click("bt_more");
        ImageView pic = (ImageView) screen.view("iv_pic");
        // The menu avatar must match the cached file's pixels and differ from the account_pic
        // placeholder.
        assertTrue(BitmapFactory.decodeFile(file.getPath()).sameAs(((BitmapDrawable) pic.getDrawable()).getBitmap()));
        assertFalse(BitmapFactory.decodeResource(screen.activity.getResources(), com.mfish.tongzhu.R.drawable.account_pic).sameAs(((BitmapDrawable) pic.getDrawable()).getBitmap()));
    }

    @Test
    public void menuAsksSettingsOpensEachScreenAndExits() {
        // Cleared so that the SettingBean read later comes from this login's menu.
        EventBus.getDefault().removeStickyEvent(SettingBean.class);
        Screen screen = Screen.loggedIn("10001", "123456");
        // Index i is the gv cell; null cells are skipped here, and cell 7, the exit dialog, is
        // checked after the loop.
        String[] cells = {"SkinSettingFragment", "BookMarkFragment", null, "HelpFragment", "ShareLinkFragment",
                "SettingFragment", "AccountFragment", null, "StewardSettingFragment"};
        FragmentManager fm = ((FragmentActivity) screen.activity).getSupportFragmentManager();
        for (int i = 0; i < cells.length; i++) {
            if (cells[i] != null) {
                String tag = cells[i];
                screen.click("bt_more").item("gv", i);
                // A cell counts as opened when the fragment tagged with its class name is visible.
                screen.until(() -> fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).isVisible());
                screen.back();
            }
        }
        SettingBean setting = EventBus.getDefault().getStickyEvent(SettingBean.class);
        // The settings answer for 10001 reports 未绑定.
        assertEquals("未绑定", setting.getIsBinding());
        screen.click("bt_more").item("gv", 7);
        assertTrue(screen.has("确定退出同住时代?"));
        // 取消 and then hidden leave the activity running; a back press shows the exit dialog again,
        // and 确定 finishes the activity.
        screen.click("取消").click("hidden");
        assertFalse(screen.activity.isFinishing());
        screen.back();
        assertTrue(screen.has("确定退出同住时代?"));
        screen.click("确定");
        assertTrue(screen.activity.isFinishing());
    }

    @Test
    public void adLinkPlaysTheAdAndShowsTheGift() {
        Screen screen = Screen.loggedIn("10001", "123456");
        WebView web = (WebView) screen.view("web_view");
        // An /ad link with common_ad_tag=daily is intercepted, and a DialogProgress shows until
        // the ad is ready.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, System.getProperty("api.base") + "/ad?common_ad_tag=daily");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof DialogProgress && progress.isShowing());
        screen.until(() -> screen.has("关闭广告"));
        // The progress is gone once 关闭广告 appears; closing the ad then shows a reward that starts
        // with 50 gold.
        assertFalse(progress.isShowing());
        screen.click("关闭广告");
        screen.until(() -> screen.has("message") && screen.text("message").startsWith("获得奖励: 金币x50"));
    }

    @Test
    public void unknownAdTagShowsTheServerMessage() {
        Screen screen = Screen.loggedIn("10001", "123456");
        WebView web = (WebView) screen.view("web_view");
        // An unknown tag gets the server's message, and the progress is still dismissed.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, System.getProperty("api.base") + "/ad?common_ad_tag=nosuch");
        Dialog progress = ShadowDialog.getLatestDialog();
        screen.until(() -> screen.has("广告不存在: nosuch"));
        assertFalse(progress.isShowing());
    }

    @Test
    public void payIsAnsweredUnpaid() {
        Screen screen = Screen.loggedIn("10001", "123456");
        HomeFragment home = (HomeFragment) ((FragmentActivity) screen.activity).getSupportFragmentManager()
                .findFragmentByTag("HomeFragment");
        // payV2 is called directly with an order string, and the test expects the 支付失败 toast.
        home.payV2("subject=金币&total_amount=6.00");
        screen.until(() -> "支付失败".equals(Screen.toast()));
    }
}
