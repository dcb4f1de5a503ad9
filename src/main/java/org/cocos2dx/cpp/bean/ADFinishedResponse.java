package org.cocos2dx.cpp.bean;

/**
 * Reward of a finished ad on the account screen.
 */
public class ADFinishedResponse extends BaseResponse {
    private String gift;

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }
}
