/*
 * Holds one private boolean nopic flag, which is false until set.
 */
package org.cocos2dx.cpp.bean;

public class NoPicBean {
    public boolean isNopic() {
        return nopic;
    }

    public void setNopic(boolean nopic) {
        this.nopic = nopic;
    }

    private boolean nopic;
}
