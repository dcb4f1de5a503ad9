/*
 * Holds one private slideMode boolean, which is false until its setter is called.
 */
package org.cocos2dx.cpp.bean;

public class SlideModeBean {

    private boolean slideMode;

    public boolean isSlideMode() {
        return slideMode;
    }

    public void setSlideMode(boolean slideMode) {
        this.slideMode = slideMode;
    }
}
