package org.cocos2dx.cpp.bean;

/**
 * Reply to recieve_total_gift; gift is the text shown in the dialog.
 */
public class ReceiveTotalGfitResposne extends BaseResponse {
    private String gift;

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }
}
