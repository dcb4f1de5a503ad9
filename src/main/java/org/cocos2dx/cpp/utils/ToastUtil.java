package org.cocos2dx.cpp.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * A single Toast is shared by every call, so a new message replaces the one on screen instead of
 * queuing behind it.
 */
public class ToastUtil {
    private static Context context = null;
    private static Toast toast = null;

    public static void show(Context context, int resId) {
        // Only the first call's context builds the shared toast, through its application context so
        // that no activity is held; later calls ignore their context argument.
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT);
        } else {
            toast.setText(resId);
            toast.setDuration(Toast.LENGTH_SHORT);
        }

        toast.show();
    }

    public static void show(Context context, String hint) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), hint, Toast.LENGTH_SHORT);
        } else {
            toast.setText(hint);
            toast.setDuration(Toast.LENGTH_SHORT);
        }

        toast.show();
    }
}
