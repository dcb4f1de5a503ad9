/*
 * Drives the account screen (menu cell 6) through Screen, starting from a login, and checks the
 * nickname and gift labels, the daily and monthly gift claims, an avatar upload from the gallery,
 * a cancelled camera shot, switching, adding, deleting and capping saved accounts, and logout. The
 * helpers build on each other: twoAccounts calls account, and row reads the lv_account list that
 * twoAccounts waits for. Screen.freshServer runs around every test, so claims, uploads and saved
 * accounts from one test do not carry into the next.
 */
package org.cocos2dx.cpp.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mfish.tongzhu.R;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.Screen;
import org.cocos2dx.cpp.TZSD_Activity;
import org.cocos2dx.cpp.bean.PicBean;
import org.cocos2dx.cpp.commons.Constant;
import org.cocos2dx.cpp.data.DB_AccountHelper;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The account screen (menu cell 头像); each test runs against a fresh stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    @After
    public void freshServer() {
        Screen.freshServer();
    }

    /** The account screen, once the gift settings have answered. */
    private static Screen account(Screen s) {
        // Cell 6 of the gv menu grid is the account screen; the full cell order is the cells array
        // in HomeTest.
        s.click("bt_more").item("gv", 6);
        // pic_state is filled only once the gift settings have answered, so a non-empty text is
        // what marks the screen ready for the label checks.
        return s.until(() -> s.text("pic_state").length() > 0);
    }

    /** 10002 logged in with its password remembered, then 10003 added on the add-account screen. */
    private static Screen twoAccounts() {
        // cb_remb_pw is clicked before login so that 10002 is saved with its password, which makes
        // it one of the two rows the list must show.
        Screen s = new Screen().type("et_account", "10002").type("et_password", "123456").click("cb_remb_pw").click("login");
        // account() is applied only after the activity is TZSD_Activity, because its menu is
        // opened from the home screen.
        account(s.until(() -> s.activity instanceof TZSD_Activity)).click("change_account").click("add_account")
                .type("account", "10003").type("password", "123456").click("login");
        // Returns on the account-switch list once it holds both rows, 10002 and 10003.
        return s.until(() -> s.has("lv_account") && ((ListView) s.view("lv_account")).getCount() == 2);
    }

    /** The row of this account in the saved list, and whether it is marked current. */
    private static int row(Screen s, String account, boolean[] current) {
        // Each row is built from the adapter with a null convertView rather than read from the
        // screen, so rows outside the visible area are found as well.
        ListView list = (ListView) s.view("lv_account");
        for (int i = 0; i < list.getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            if (account.equals(((TextView) row.findViewById(R.id.tz_num)).getText().toString())) {
                // The state view is visible only on the current account's row; the flag goes back
                // through the one-element array because the index is the return value.
                current[0] = row.findViewById(R.id.state).getVisibility() == android.view.View.VISIBLE;
                return i;
            }
        }
        // The screen dump in the message shows which accounts were listed instead.
        throw new AssertionError(account + " not listed:\n" + s.dump());
    }

    @Test
    public void accountScreenShowsNickAndGiftStates() {
        // These are the expected labels for 10002 before any claim or avatar change: both gifts
        // unclaimed, and the first avatar change free.
        Screen s = account(Screen.loggedIn("10002", "123456"));
        assertEquals("第二用户", s.text("tv_nick_name"));
        assertEquals("礼包未领取", s.text("bag_state"));
        assertEquals("礼包未领取", s.text("tv_persign"));
        assertEquals("首次修改免费", s.text("pic_state"));
    }

    @Test
    public void dailyGiftIsClaimedOnceADay() {
        // gift_bag opens the daily gift; the first claim pays 100 gold and starts a streak of 1
        // day.
        Screen s = account(Screen.loggedIn("10002", "123456")).click("gift_bag").click("get_gift");
        s.until(() -> s.has("领取成功: 金币x100 (已连续领取1天)")).click("确定");
        assertEquals("已连续领取次数:1次", s.text("tv_count"));
        // A second claim on the same day is refused with a message, not paid a second time.
        assertTrue(s.click("get_gift").has("今日礼包已领取,请明天继续来哦"));
        // Back on the account screen, bag_state now reads claimed, so the claim has reached the
        // labels.
        assertEquals("礼包已领取", s.click("确定").click("bt_back").text("bag_state"));
    }

    @Test
    public void monthlyGiftIsClaimedOnceADay() {
        // persign opens the monthly gift, which pays 50 silver and counts as the first claim of
        // the month.
        Screen s = account(Screen.loggedIn("10002", "123456")).click("persign").click("get_gift");
        s.until(() -> s.has("领取成功: 银两x50 (本月累计1次)")).click("确定");
        assertEquals("已累计领取次数:1次", s.text("tv_count"));
        assertTrue(s.click("get_gift").has("今日礼包已领取,请明天继续来哦"));
        assertEquals("礼包已领取", s.click("确定").click("bt_back").text("tv_persign"));
    }

    @Test
    public void pickedPictureIsUploadedAndShownAsTheAvatar() throws Exception {
        Screen s = account(Screen.loggedIn("10002", "123456")).click("alter_pic");
        s.until(() -> s.has("bt_picphoto")).click("bt_picphoto");
        // The gallery pick is started for a result with request code 0, and its intent is answered
        // below.
        ShadowActivity.IntentForResult pick = shadowOf(s.activity).getNextStartedActivityForResult();
        assertEquals(0, pick.requestCode);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // An 8x8 all-black JPEG is the picked picture; its bytes are registered under a content
        // URI so the app can read them through the content resolver.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(s.activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg.toByteArray()));
        // Delivers RESULT_OK with the URI as the intent data, as a gallery app would.
        shadowOf(s.activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // The upload is treated as done once a PicBean sticky event exists and the 加载中... progress
        // text is gone.
        s.until(() -> EventBus.getDefault().getStickyEvent(PicBean.class) != null && !s.has("加载中..."));
        File cached = new File(s.activity.getCacheDir(), "uid10002.jpg"); // written once the PUT was accepted
        // The cached copy must hold the picked bytes unchanged.
        assertArrayEquals(jpeg.toByteArray(), Files.readAllBytes(cached.toPath()));
        // The very Bitmap object carried by PicBean is the one shown on iv_pic.
        assertSame(EventBus.getDefault().getStickyEvent(PicBean.class).getBitmap(),
                ((BitmapDrawable) ((ImageView) s.view("iv_pic")).getDrawable()).getBitmap());
        account(s.back()); // opened again, the account screen shows the new avatar, not the placeholder
        // The placeholder's shadow description names the account_pic resource, so a description
        // without it means a decoded avatar is shown.
        s.until(() -> !shadowOf(((BitmapDrawable) ((ImageView) s.view("iv_pic")).getDrawable()).getBitmap())
                .getDescription().contains("account_pic"));
    }

    @Test
    public void cancelledCameraDropsTheProgressDialog() {
        Screen s = account(Screen.loggedIn("10002", "123456")).click("alter_pic");
        // Clicking bt_takephoto shows the 加载中... progress before the camera returns.
        s.until(() -> s.has("bt_takephoto")).click("bt_takephoto");
        assertTrue(s.has("加载中..."));
        ShadowActivity.IntentForResult shot = shadowOf(s.activity).getNextStartedActivityForResult();
        // The camera uses request code 1 and is asked to write its picture to tzpic/head.jpg under
        // Constant.path.
        assertEquals(1, shot.requestCode);
        assertEquals(Uri.fromFile(new File(Constant.path + "/tzpic/head.jpg")), shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(s.activity).receiveResult(shot.intent, Activity.RESULT_CANCELED, null);
        // A cancelled result with no data must leave no progress showing once the screen has gone
        // idle.
        assertFalse(s.idle().has("加载中..."));
    }

    @Test
    public void switchingAccountsThenDeletingTheCurrentOne() {
        Screen s = twoAccounts();
        boolean[] current = new boolean[1];
        // Clicking 10002's row switches to it; row is read again after the click so that the flag
        // reflects the state after the switch.
        s.item("lv_account", row(s, "10002", current));
        row(s, "10002", current);
        assertTrue(current[0]);
        // One back returns to the account screen, which now shows 10002's nickname.
        assertEquals("第二用户", s.back().text("tv_nick_name"));
        // A second back reaches home, whose web view must now load 10002's page under the api.base
        // system property.
        assertTrue(s.back().dump().contains("web_view page: " + System.getProperty("api.base") + "/home/10002"));
        // edit is clicked first so that the rows offer their iv_del delete buttons.
        account(s).click("change_account").click("edit");
        ListView list = (ListView) s.view("lv_account");
        // Deleting the current account and confirming with 确定 returns to the login activity, with
        // the remaining account 10003 prefilled.
        list.getAdapter().getView(row(s, "10002", current), null, list).findViewById(R.id.iv_del).performClick();
        s.idle().click("确定");
        assertTrue(s.activity instanceof AppActivity);
        assertEquals("10003", s.text("et_account"));
    }

    @Test
    public void addedAccountIsSavedAndSwitchedTo() {
        Screen s = twoAccounts();
        boolean[] current = new boolean[1];
        // twoAccounts ended by logging in 10003, so the newly added account is the current one.
        row(s, "10003", current);
        assertTrue(current[0]);
        // Two backs leave the list and the account screen; home then shows 10003's page.
        assertTrue(s.back().back().dump().contains("web_view page: " + System.getProperty("api.base") + "/home/10003"));
    }

    @Test
    public void aTwentyFirstSavedAccountIsRefused() {
        Screen s = account(Screen.loggedIn("10002", "123456"));
        for (int i = 0; i < 20; i++) {
            // Twenty rows are written straight through DB_AccountHelper: by string concatenation
            // these are accounts 20000 to 20009 and 200010 to 200019. No login is needed for any
            // of them.
            new DB_AccountHelper(s.activity).add("2000" + i, null, "n" + i, null, null, null);
        }
        s.click("change_account").click("add_account");
        // With twenty saved, add_account shows the limit message and the add form's account field
        // never appears.
        assertTrue(s.has("账号上限个数20个,如要添加,请先删除其他账号"));
        assertFalse(s.has("account"));
    }

    @Test
    public void logOutGoesBackToTheLoginScreen() {
        Screen s = account(Screen.loggedIn("10002", "123456"));
        // The home activity is kept here because after logout s.activity refers to the login
        // screen, yet the test must check that home is finishing.
        Activity home = s.activity;
        s.click("logout");
        assertTrue(s.activity instanceof AppActivity);
        assertTrue(home.isFinishing());
        assertTrue(s.has("et_account"));
    }
}
