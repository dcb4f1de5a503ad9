/*
 * Drives the 管家 screen, opened from the home menu's ninth cell, under Robolectric with account
 * 10001, and checks DateUtil's parsing. The steward helper logs in, opens the screen and waits
 * until tv_vigor has text, so every test starts once the steward data is shown. The tests cover
 * the vigor and armour summary, hosting work from the current hour, picking armour, an armour id
 * the server refuses, the work record and the contract page. Unlike SettingsTest, no test here
 * reseeds the server, so hosting and armour set by one test may still be in place in another.
 */
package org.cocos2dx.cpp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.widget.AdapterView;

import com.mfish.tongzhu.R;

import org.cocos2dx.cpp.Screen;
import org.cocos2dx.cpp.utils.DateUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.LocalTime;

@RunWith(RobolectricTestRunner.class)
public class StewardTest {

    /** Logs in and opens the menu's ninth cell 管家. */
    private static Screen steward() {
        Screen screen = Screen.loggedIn("10001", "123456").click("bt_more").item("gv", 8);
        // An empty tv_vigor means the steward data has not arrived yet.
        return screen.until(() -> !screen.text("tv_vigor").isEmpty());
    }

    @Test
    public void stewardSettingsShowVigorAndArmour() {
        Screen screen = steward();
        // Vigor reads as current over a fixed 1200, e.g. "850/1200".
        assertTrue(screen.text("tv_vigor"), screen.text("tv_vigor").matches("\\d+/1200"));
        assertTrue(screen.text("tv_tools_content"), screen.text("tv_tools_content").matches("防具.+到期"));
    }

    @Test
    public void workHostedFromNowThenPickersHideWhileItRuns() throws InterruptedException {
        // At hh:00 the window that starts now is not yet "on" (the screen compares with >).
        while (LocalTime.now().getMinute() == 0) {
            // Sleeps a second at a time until the minute leaves 0, so the loop lasts at most about
            // a minute.
            Thread.sleep(1000);
        }
        Screen screen = steward().click("work");
        screen.until(() -> !screen.text("day").isEmpty());
        screen.click("iv_day");
        LocalDate today = LocalDate.now();
        for (int i = 0; i < 3; i++) {
            // The day picker must start with today, then the next two days as two-digit days, e.g.
            // at a month's end on the 30th: 30日, 01日, 02日.
            assertEquals(String.format("%02d日", today.plusDays(i).getDayOfMonth()), pick(screen, i));
        }
        // Confirms the first day; the time row then shows a range with 至.
        screen.item("lv", 0).click("confirm").until(() -> screen.text("time").contains("至"));
        // Builds the expected start from the pickers, e.g. day "05日" and hour "14时" give "05
        // 14:00至".
        String start = screen.text("day").replace("日", " ") + screen.text("hour").replace("时", ":00至");
        assertTrue(screen.text("time"), screen.text("time").startsWith("当前托管时间:" + start));
        // Consumes the success toast so the next newToast comes from the second confirm.
        screen.newToast(); // 设置成功
        assertEquals("当前正在托管中,请托管结束后再设置", screen.click("confirm").newToast());
        // The refusal must not leave the loading text showing.
        assertFalse(screen.has("加载中..."));
        screen.click("bt_back").click("work").until(() -> screen.text("vigor").contains("/1200"));
        assertTrue(screen.text("time").contains("至"));
        // Reopened while hosting runs, the screen keeps the range but hides the time pickers and
        // confirm.
        assertFalse(screen.dump(), screen.has("timeset") || screen.has("confirm"));
    }

    @Test
    public void armourPickedIsSetWithTheNewExpiryShown() {
        Screen screen = steward().click("tools");
        screen.until(() -> !screen.text("tool").isEmpty());
        // Picks the third armour, index 2, which must show as 金甲 with an expiry on the hour.
        screen.click("iv_tool").item("lv", 2).click("confirm");
        screen.until(() -> screen.text("curtool").equals("当前防具:【金甲】"));
        assertTrue(screen.text("expiration_time"),
                screen.text("expiration_time").matches("到期时间:\\d{4}-\\d\\d-\\d\\d \\d\\d:00"));
        assertEquals("防具设置成功", Screen.toast());
    }

    @Test
    public void armourTheServerDoesNotKnowIsRefused() {
        Screen screen = steward().click("tools");
        screen.until(() -> !screen.text("tool").isEmpty());
        ToolsTrusteeshipFragment tools = (ToolsTrusteeshipFragment) ((FragmentActivity) screen.activity)
                .getSupportFragmentManager().findFragmentByTag("ToolsTrusteeshipFragment");
        // Setting the first guard's resID to an id the server does not know makes the confirm
        // below send it without a pick; the shown expiry must stay unchanged.
        tools.guardMap.get(0).resID = "999";
        String expiry = screen.text("expiration_time");
        screen.click("confirm").until(() -> "防具不存在".equals(Screen.toast()));
        assertEquals(expiry, screen.text("expiration_time"));
    }

    @Test
    public void workRecordListsWhatWasHosted() {
        Screen screen = steward().click("tools");
        // Confirming without a pick hosts the first armour, which the record lists as 铁甲.
        screen.until(() -> !screen.text("tool").isEmpty()).click("confirm");
        screen.until(() -> "防具设置成功".equals(Screen.toast())).click("bt_back").click("record");
        screen.until(() -> screen.dump().contains("托管防具【铁甲】"));
        // (?s) lets .* cross the dump's lines; the entry must be lv row 0, formatted "date hour:00
        // 托管防具【铁甲】".
        assertTrue(screen.dump(), screen.dump().matches("(?s).*lv\\[0] \\d{4}-\\d\\d-\\d\\d \\d\\d:00 托管防具【铁甲】.*"));
    }

    @Test
    public void contractShowsTheAgreementAndGoesBack() {
        Screen screen = steward().click("contract");
        // The page must show the contract_text string resource unchanged.
        assertEquals(screen.activity.getString(R.string.contract_text), screen.text("tv_contract"));
        screen.click("bt_back");
        assertFalse(screen.has("tv_contract"));
        assertTrue(screen.has("tv_vigor"));
    }

    @Test
    public void dateUtilReadsOneDigitMonthsAndMonthEnds() {
        // Month-end input: February 29 in a leap year and the first of March.
        assertEquals(2024, DateUtil.getyear("2024-02-29 23:50"));
        assertEquals(2, DateUtil.getmonth("2024-02-29 23:50"));
        assertEquals(1, DateUtil.getDayOfMounth("2024-03-01 00:10"));
        // The work screen builds year + "-" + month + "-" + "dd HH:mm", so months below 10 have one digit.
        assertEquals(8 * 3600_000L,
                DateUtil.dateTomillisecond("2024-3-05 20:00") - DateUtil.dateTomillisecond("2024-03-05 12:00"));
    }

    private static String pick(Screen screen, int position) {
        // Reads the adapter item as text, so the check does not depend on how the row is laid out.
        return String.valueOf(((AdapterView<?>) screen.view("lv")).getAdapter().getItem(position));
    }
}
