// Stand-in for the com.zcw.togglebutton switch widget (the library is not available here): a small
// on/off switch view drawn as a rounded track (on = green, off = grey) with a white knob.
package com.zcw.togglebutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * An on/off switch. The state is also mirrored in {@link View#isSelected()}.
 *
 * <p>How a tap behaves follows the two kinds of callers: a screen that attaches an OnClickListener
 * (SettingFragment's @OnClick) flips the switch itself with {@link #toggle()}, so a tap only calls that
 * listener; a switch with an {@link OnToggleChanged} listener and no OnClickListener
 * (VisitSettingFragment) flips itself on a tap and reports the new state. {@link #toggle()} reports to
 * the OnToggleChanged listener; {@link #setToggleOn()} / {@link #setToggleOff()} set the state quietly.
 */
public class ToggleButton extends View {

    /** Told the new state after each flip. */
    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    private static final int ON_COLOR = 0xff4cd964;
    private static final int OFF_COLOR = 0xffd9d9d9;
    private static final int KNOB_COLOR = 0xffffffff;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean on;
    private boolean animate = true;
    /** 0 = knob left (off) .. 1 = knob right (on). */
    private float position;
    private ValueAnimator animator;
    private OnToggleChanged onToggleChanged;

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setFocusable(true);
    }

    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.onToggleChanged = listener;
    }

    public void setToggleOn() {
        setState(true, false);
    }

    public void setToggleOff() {
        setState(false, false);
    }

    /** Flips the state and tells the OnToggleChanged listener, if any. */
    public void toggle() {
        setState(!on, true);
    }

    private void setState(boolean newState, boolean report) {
        boolean changed = newState != on;
        on = newState;
        setSelected(on);
        moveKnob(changed && animate && isAttachedToWindow());
        if (report && onToggleChanged != null) {
            onToggleChanged.onToggle(on);
        }
    }

    private void moveKnob(boolean animated) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        float target = on ? 1f : 0f;
        if (!animated) {
            position = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(position, target);
        animator.setDuration(150);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                position = (Float) a.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                return true;
            case MotionEvent.ACTION_UP:
                boolean inside = event.getX() >= 0 && event.getX() <= getWidth()
                        && event.getY() >= 0 && event.getY() <= getHeight();
                setPressed(false);
                if (inside) {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (onToggleChanged != null && !hasOnClickListeners()) {
            toggle();
            handled = true;
        }
        return handled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int w = resolveSize(Math.round(50 * density), widthMeasureSpec);
        int h = resolveSize(Math.round(28 * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float left = getPaddingLeft(), top = getPaddingTop();
        float radius = h / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blend(OFF_COLOR, ON_COLOR, position));
        rect.set(left, top, left + w, top + h);
        canvas.drawRoundRect(rect, radius, radius, paint);

        float inset = Math.max(2f, h * 0.08f);
        float knobRadius = radius - inset;
        float cx = left + radius + (w - 2 * radius) * position;
        paint.setColor(KNOB_COLOR);
        canvas.drawCircle(cx, top + radius, knobRadius, paint);
    }

    private static int blend(int from, int to, float t) {
        int a = Math.round(((from >>> 24) & 0xff) + (((to >>> 24) & 0xff) - ((from >>> 24) & 0xff)) * t);
        int r = Math.round(((from >> 16) & 0xff) + (((to >> 16) & 0xff) - ((from >> 16) & 0xff)) * t);
        int g = Math.round(((from >> 8) & 0xff) + (((to >> 8) & 0xff) - ((from >> 8) & 0xff)) * t);
        int b = Math.round((from & 0xff) + ((to & 0xff) - (from & 0xff)) * t);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
