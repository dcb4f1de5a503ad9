/*
 * Plain holder for one int; nothing here enforces the 1..7 range.
 */
package org.cocos2dx.cpp.bean;

/**
 * Web text-size step 1..7.
 */
public class TextSizeBean {
    private int text_size;

    public int getText_size() {
        return text_size;
    }

    public void setText_size(int text_size) {
        this.text_size = text_size;
    }
}
