/*
 * Lays out one evenly spaced tick and label per entry in labels between two inset ends, plus a
 * thumb. Touch down and move only record the finger's x and set dragging, so onDraw puts the thumb
 * under the finger. On release nearestStep turns that x into a step, which becomes progress and
 * goes to the listener. clamp keeps progress within 0 to labels.size() - 1 and runs again whenever
 * the labels change.
 */
package org.cocos2dx.cpp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A labelled step bar drawn on a Canvas (seven steps for the text size screen). The thumb follows
 * the finger; on release it snaps to the nearest step, which is reported to the
 * {@link ResponseOnTouch} as a 0-based index.
 */
public class CustomSeekbar extends View {

    /**
     * Called once per release, with the step chosen on that release, and not while the finger
     * moves.
     */
    public interface ResponseOnTouch {
        void onTouchResponse(int volume);
    }

    private final ArrayList<String> labels = new ArrayList<>();
    private ResponseOnTouch responseOnTouch;
    /**
     * Index into labels; it stays 0 while there are no labels.
     */
    private int progress;
    private boolean dragging;
    /**
     * Raw finger x, read only while dragging is true.
     */
    private float dragX;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final float density;

    public CustomSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Screen density, which dp() uses to turn every dp size below into pixels.
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#cccccc"));
        linePaint.setStrokeWidth(dp(2));
        tickPaint.setColor(Color.parseColor("#999999"));
        thumbPaint.setColor(Color.parseColor("#ff9500"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(dp(13));
        textPaint.setTextAlign(Paint.Align.CENTER);
        selectedTextPaint.setColor(Color.parseColor("#ff9500"));
        selectedTextPaint.setTextSize(dp(14));
        selectedTextPaint.setTextAlign(Paint.Align.CENTER);
        selectedTextPaint.setFakeBoldText(true);
    }

    /** Sets the step labels; the number of labels is the number of steps. */
    public void initData(ArrayList<String> data) {
        labels.clear();
        if (data != null) {
            labels.addAll(data);
        }
        // The old index may be past the new list: with 7 labels and progress 6, a new list of 3
        // labels gives progress 2.
        progress = clamp(progress);
        requestLayout();
        invalidate();
    }

    /** Selects the step with this 0-based index (clamped to the available steps). */
    public void setProgress(int progress) {
        this.progress = clamp(progress);
        dragging = false;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setResponseOnTouch(ResponseOnTouch responseOnTouch) {
        this.responseOnTouch = responseOnTouch;
    }

    private int clamp(int value) {
        // An empty list gives max 0, so clamp returns 0 and never -1.
        int max = Math.max(labels.size() - 1, 0);
        return Math.max(0, Math.min(value, max));
    }

    private float dp(float value) {
        return value * density;
    }

    private float left() {
        // The 24dp inset leaves room for the 10dp-radius thumb at either end.
        return getPaddingLeft() + dp(24);
    }

    private float right() {
        return getWidth() - getPaddingRight() - dp(24);
    }

    private float stepX(int index) {
        int steps = labels.size();
        if (steps <= 1) {
            return (left() + right()) / 2;
        }
        // With 7 steps, left 100 and right 700, index 3 is drawn at 100 + 600 * 3 / 6 = 400.
        return left() + (right() - left()) * index / (steps - 1);
    }

    private int nearestStep(float x) {
        int steps = labels.size();
        if (steps <= 1) {
            return 0;
        }
        // With x 480 on the same bar, fraction is 0.633, times 6 gives 3.8, which rounds to step
        // 4; a finger past either end is clamped to the first or last step.
        float fraction = (x - left()) / (right() - left());
        return clamp(Math.round(fraction * (steps - 1)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight = (int) dp(72) + getPaddingTop() + getPaddingBottom();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width follows the parent's spec and falls back to 300dp only when it is unspecified; the
        // height asks for 72dp plus padding.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) dp(300);
        }
        setMeasuredDimension(width, resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int steps = labels.size();
        float contentTop = getPaddingTop();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The line sits at 68% of the content height and the label baselines at 32%, so the labels
        // are drawn above the line.
        float lineY = contentTop + contentHeight * 0.68f;
        float textY = contentTop + contentHeight * 0.32f;

        canvas.drawLine(left(), lineY, right(), lineY, linePaint);
        for (int i = 0; i < steps; i++) {
            float x = stepX(i);
            canvas.drawCircle(x, lineY, dp(4), tickPaint);
            canvas.drawText(labels.get(i), x, textY, i == progress ? selectedTextPaint : textPaint);
        }
        if (steps > 0) {
            // While dragging, the thumb follows the finger but stays between the ends; otherwise
            // it sits on the selected step.
            float thumbX = dragging ? Math.max(left(), Math.min(dragX, right())) : stepX(progress);
            canvas.drawCircle(thumbX, lineY, dp(10), thumbPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || labels.isEmpty()) {
            // Returning false when there are no steps leaves the touch to other views.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture during a drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                dragging = true;
                dragX = event.getX();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                // progress changes only here, and the listener is called even when the same step
                // is chosen again.
                progress = nearestStep(event.getX());
                invalidate();
                // Lets click listeners and accessibility services see each completed tap.
                performClick();
                if (responseOnTouch != null) {
                    responseOnTouch.onTouchResponse(progress);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture puts the thumb back on the old step and does not call the
                // listener.
                dragging = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
