/*
 * Builds its whole content in code: a vertical, centred panel holding a 40dp spinner and a white
 * label, on a translucent black background with rounded corners. The window background is made
 * transparent, so only that rounded panel shows, and a touch outside it does not close the dialog.
 */
package org.cocos2dx.cpp.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small modal "loading" dialog: a spinner and the text 加载中..., built in code.
 * Callers use show(), dismiss() and setCancelable(boolean) from Dialog.
 */
public class DialogProgress extends Dialog {

    public DialogProgress(Context context) {
        super(context);
        // Has to run before setContentView, or the window keeps its title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = dp(context, 20);
        layout.setPadding(padding, padding, padding, padding);
        layout.setMinimumWidth(dp(context, 120));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#cc000000"));
        background.setCornerRadius(dp(context, 8));
        layout.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar, new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));

        TextView textView = new TextView(context);
        textView.setText("加载中...");
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(context, 10);
        layout.addView(textView, textParams);

        setContentView(layout);
        // A back press can still close it unless the caller calls setCancelable(false).
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // Without this, the window's own background would show around the rounded corners.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private static int dp(Context context, float value) {
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 0.75 is 7.5, which becomes 8 and
        // not 7.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
