/*
 * Converts dp to px with the display density, adding 0.5 before truncating to round to nearest:
 * 3dp at density 1.5 is 4.5, giving 5.
 */
package org.cocos2dx.cpp.utils;

import android.content.Context;

/**
 * dp to px conversion.
 */
public class DensityUtil {

    public static int dip2px(float dpValue, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
