/*
 * Holds a single int cancel value, which is 0 until set.
 */
package org.cocos2dx.cpp.bean;

public class CancelDialog {
    private int cancel;

    public int getCancel() {
        return cancel;
    }

    public void setCancel(int cancel) {
        this.cancel = cancel;
    }
}
