package org.cocos2dx.cpp.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Re-send countdown on a button: while it runs the button is disabled and shows prefix + the
 * seconds left; at the end the text comes back and the button is enabled again.
 */
public class CountDownButtonHelper {
    private final Button button;
    private final String prefix;
    private final CountDownTimer timer;
    private CharSequence originalText;

    /**
     * @param max      seconds to count down
     * @param interval seconds between updates
     */
    public CountDownButtonHelper(Button button, String prefix, int max, int interval) {
        this.button = button;
        this.prefix = prefix == null ? "" : prefix;
        this.originalText = button.getText();
        long step = Math.max(1, interval) * 1000L;
        timer = new CountDownTimer(max * 1000L, step) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the first tick shows max and the last one 1.
                CountDownButtonHelper.this.button.setText(
                        CountDownButtonHelper.this.prefix + ((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                CountDownButtonHelper.this.button.setText(originalText);
                CountDownButtonHelper.this.button.setEnabled(true);
            }
        };
    }

    public void start() {
        originalText = button.getText();
        button.setEnabled(false);
        timer.start();
    }
}
