/*
 * Holds bag_state, count, per_gift_count and per_gift_state strings, each with a getter and
 * setter. It declares the same four fields as GetGifState, so instances can be copied field by
 * field, and neither class extends BaseResponse.
 */
package org.cocos2dx.cpp.bean;

public class PerGiftState {
    private String bag_state;
    private String count;
    private String per_gift_count;
    private String per_gift_state;

    public String getPer_gift_count() {
        return per_gift_count;
    }

    public void setPer_gift_count(String per_gift_count) {
        this.per_gift_count = per_gift_count;
    }

    public String getPer_gift_state() {
        return per_gift_state;
    }

    public void setPer_gift_state(String per_gift_state) {
        this.per_gift_state = per_gift_state;
    }

    public String getBag_state() {
        return bag_state;
    }

    public void setBag_state(String bag_state) {
        this.bag_state = bag_state;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
