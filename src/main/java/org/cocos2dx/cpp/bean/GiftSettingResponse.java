/*
 * Extends BaseResponse with eight strings: a time limit, two descriptions, two can-receive flags
 * and three counts, each with a getter and setter. Every value, counts and flags included, is a
 * string that stays null until set, so callers must parse it before comparing or doing arithmetic.
 */
package org.cocos2dx.cpp.bean;

/**
 * 领取礼包
 */

public class GiftSettingResponse extends BaseResponse {
    private String limitTime;
    private String totalGiftDesc;
    /**
     * A flag held as a string; this class does no parsing, so the values it accepts depend on
     * whoever fills it.
     */
    private String canRecTotalGift;
    private String recTotalTimes;
    private String giftDesc;
    private String adTimes;//广告观看次数
    /**
     * Same string form as canRecTotalGift, and it pairs with the recTimes count below.
     */
    private String canRecDayGift;
    private String recTimes;

    public String getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }

    public String getTotalGiftDesc() {
        return totalGiftDesc;
    }

    public void setTotalGiftDesc(String totalGiftDesc) {
        this.totalGiftDesc = totalGiftDesc;
    }

    public String getCanRecTotalGift() {
        return canRecTotalGift;
    }

    public void setCanRecTotalGift(String canRecTotalGift) {
        this.canRecTotalGift = canRecTotalGift;
    }

    public String getRecTotalTimes() {
        return recTotalTimes;
    }

    public void setRecTotalTimes(String recTotalTimes) {
        this.recTotalTimes = recTotalTimes;
    }

    public String getGiftDesc() {
        return giftDesc;
    }

    public void setGiftDesc(String giftDesc) {
        this.giftDesc = giftDesc;
    }

    public String getAdTimes() {
        return adTimes;
    }

    public void setAdTimes(String adTimes) {
        this.adTimes = adTimes;
    }

    public String getCanRecDayGift() {
        return canRecDayGift;
    }

    public void setCanRecDayGift(String canRecDayGift) {
        this.canRecDayGift = canRecDayGift;
    }

    public String getRecTimes() {
        return recTimes;
    }

    public void setRecTimes(String recTimes) {
        this.recTimes = recTimes;
    }
}
