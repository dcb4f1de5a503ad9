package org.cocos2dx.cpp.bean;

/**
 * Reward of a finished ad started from the home web view.
 */
public class HomeADFinishedResponse extends BaseResponse {
    private String gift;

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }
}
