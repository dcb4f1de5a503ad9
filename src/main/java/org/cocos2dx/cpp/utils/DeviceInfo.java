package org.cocos2dx.cpp.utils;

import android.content.Context;

/**
 * Screen metrics.
 */
public class DeviceInfo {

    /**
     * Height of the screen in px.
     */
    public static int getWinHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
