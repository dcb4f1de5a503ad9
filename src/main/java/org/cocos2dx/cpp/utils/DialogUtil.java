/*
 * Builds AlertDialog variants from a context and a message and shows each at once: a single OK
 * box, an alias of it, a confirm box that forwards to a View.OnClickListener, and an exit box that
 * finishes an activity. Every button dismisses its dialog, and no state is kept between calls. An
 * application context cannot show these dialogs; the context must be one that can host a window,
 * such as an activity.
 */
package org.cocos2dx.cpp.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Message, confirm and exit dialogs.
 */
public class DialogUtil {

    /**
     * A message with one OK button.
     */
    public static void show(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Same as show: a message with one OK button.
     */
    public static void showCircle(Context context, String message) {
        show(context, message);
    }

    /**
     * Confirm/cancel. Confirm runs listener.onClick with the confirm button, then closes the
     * dialog; cancel only closes it.
     */
    public static void showClickDialog(Context context, String message, final View.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null listener turns confirm into a plain close.
                        if (listener != null) {
                            View button = null;
                            // getButton needs an AlertDialog; for any other DialogInterface the
                            // listener receives null, so listeners must not assume a non-null
                            // view.
                            if (dialog instanceof AlertDialog) {
                                button = ((AlertDialog) dialog).getButton(which);
                            }
                            // The listener runs before dismiss, while the dialog is still open; an
                            // exception thrown here would skip the dismiss.
                            listener.onClick(button);
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Confirm/cancel; confirm finishes the activity, which closes the app.
     */
    public static void showExit(final Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Only an Activity can be finished; with any other context, confirm just
                        // closes the dialog.
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
