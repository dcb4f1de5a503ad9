package org.cocos2dx.cpp.bean;

import android.graphics.Bitmap;

/**
 * Carries the user's avatar bitmap as a sticky event.
 */
public class PicBean {
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
