/*
 * Covers the help screen (menu cell 3) and the share-link screen (cell 4): the update check and
 * install, FAQ search and answer, an unknown question id, the question form's checks and
 * submission, and copying and sharing the link. Each test starts from a login as 10001. toast
 * waits for a given toast text where the result arrives later, while checks made right after a
 * click read Screen.toast() at once.
 */
package org.cocos2dx.cpp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import org.cocos2dx.cpp.Screen;
import org.cocos2dx.cpp.utils.FragmentHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    private static Screen help() {
        return Screen.loggedIn("10001", "123456").click("bt_more").item("gv", 3);
    }

    private static void toast(Screen screen, String text) {
        // Waits until the latest toast equals the given text.
        screen.until(() -> text.equals(Screen.toast()));
    }

    @Test
    public void updateShowsNewVersionAndItsConfirmDownloadsAndInstalls() {
        Screen screen = help();
        // The update row shows version 1.1 only after the check has answered.
        screen.until(() -> screen.text("tv_message").equals("发现新版本:1.1"));
        screen.click("ll_update");
        assertEquals("1.新增管家托管;2.修复已知问题", screen.text("message"));
        // button1 is the dialog's positive button; the test waits until Screen has recorded a
        // started intent, here the installer.
        screen.click("button1").until(() -> screen.started != null);
        Intent install = screen.started;
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // An ACTION_VIEW intent with the package-archive type is the standard way to install an
        // APK.
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        // The APK is downloaded into the cache dir as update.apk and must not be empty.
        assertEquals(new File(screen.activity.getCacheDir(), "update.apk"), apk);
        assertTrue(apk.length() > 0);
    }

    @Test
    public void faqSearchFiltersQuestionsAndTapShowsTheAnswer() {
        Screen screen = help().click("ll_faq").type("et_search", "密码");
        // Searching for 密码 leaves a single question.
        assertEquals(1, ((ListView) screen.view("lv")).getCount());
        // Opening that question loads its answer, which is checked by its 新密码 part.
        screen.item("lv", 0).until(() -> screen.text("tv_content").contains("新密码"));
        assertEquals("忘记密码怎么办", screen.text("tv_title"));
    }

    @Test
    public void unknownKfidShowsTheServerError() {
        Screen screen = help();
        // The detail fragment is opened directly with kfid 999, and the server's 问题不存在 message
        // must reach a toast.
        QuestionDetailFragment detail = new QuestionDetailFragment();
        Bundle args = new Bundle();
        args.putString("kfid", "999");
        args.putString("title", "?");
        detail.setArguments(args);
        FragmentHandler.switchSington(((FragmentActivity) screen.activity).getSupportFragmentManager(), detail,
                HelpFragment.class.getSimpleName());
        toast(screen.idle(), "问题不存在");
    }

    @Test
    public void questionTabRefusesEmptyTitleEmptyContentAndShortContent() {
        // The checks fire in order: an empty title first, then empty content, then the length
        // check.
        Screen screen = help().click("ll_service").click("question").click("submit");
        assertEquals("请输入问题标题", Screen.toast());
        screen.type("q_title", "充值问题").click("submit");
        assertEquals("请输入问题内容", Screen.toast());
        screen.type("q_content", "abc").click("submit");
        assertEquals("标题最少4个字", Screen.toast());
    }

    @Test
    public void questionTabPostsTheQuestion() {
        Screen screen = help().click("ll_service").click("question")
                .type("q_title", "充值问题").type("q_content", "充值没有到账").click("submit");
        toast(screen, "问题提交成功");
        // After a successful submit the title field is emptied.
        assertEquals("", screen.text("q_title"));
    }

    @Test
    public void linkCopiesPageUrlAndShareShowsThePanel() {
        Screen screen = Screen.loggedIn("10001", "123456").click("bt_more").item("gv", 4);
        ClipboardManager clip = (ClipboardManager) screen.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Opening cell 4 by itself copies 10001's home URL to the clipboard as a URI item.
        assertEquals(System.getProperty("api.base") + "/home/10001", clip.getPrimaryClip().getItemAt(0).getUri().toString());
        screen.click("share");
        assertTrue(screen.has("掌上同住- 有你有我"));
        assertTrue(screen.has("http://a.mlinks.cc/Aank"));
        // 复制链接 on the share panel replaces the clipboard with the share link as plain text.
        screen.click("复制链接");
        assertEquals("链接已复制到剪贴板", screen.text("message"));
        assertEquals("http://a.mlinks.cc/Aank", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
