/*
 * Maps values linearly onto the line between the thumb-radius insets, and maps a touch's x back to
 * a value snapped to the step. setSeekLength sets the range, nail and step. onDraw places the nail
 * and thumb through xOf. onTouchEvent converts x through valueAt, stores and reports a changed
 * value, and then calls onRotationEnd on release or cancel. setValue moves the thumb silently, so
 * only touches reach the listener.
 */
package com.lanbetec.photoeditor.picturelock.CustomClass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import rotation.RotationListener;

/**
 * Horizontal seek bar drawn as a line with a nail at the starting value and a thumb at the
 * current value; the part of the line between nail and thumb is highlighted. The range and step
 * come from setSeekLength; dragging moves the thumb in whole steps and reports to the listener.
 */
public class TwoLineSeekBar extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint nailPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb 9dp and nail 5dp, converted to pixels with the screen density.
     */
    private final float thumbRadius;
    private final float nailRadius;

    /**
     * Until setSeekLength runs, the bar covers 0 to 100 in steps of 1.
     */
    private float startValue = 0f;
    private float endValue = 100f;
    private float nailValue = 0f;
    private float step = 1f;
    private float value = 0f;
    private RotationListener listener;

    public TwoLineSeekBar(Context context) {
        this(context, null);
    }

    public TwoLineSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoLineSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 9f * density;
        nailRadius = 5f * density;
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(2f * density);
        highPaint.setColor(Color.rgb(0x21, 0x96, 0xF3));
        highPaint.setStrokeWidth(3f * density);
        nailPaint.setColor(Color.WHITE);
        nailPaint.setStyle(Paint.Style.STROKE);
        nailPaint.setStrokeWidth(2f * density);
        thumbPaint.setColor(Color.WHITE);
    }

    /**
     * Sets the range start..end, the nail (starting) value and the step, and moves the thumb to
     * the nail.
     */
    public void setSeekLength(int start, int end, int nowValue, float step) {
        this.startValue = start;
        this.endValue = end;
        this.nailValue = nowValue;
        // A zero or negative step becomes 1, which keeps the division in valueAt finite and the
        // snapping going the right way.
        this.step = step > 0f ? step : 1f;
        // Only value is clamped. nailValue is stored as given, so xOf places a nail outside the
        // range beyond the line's ends.
        this.value = clamp(nowValue);
        invalidate();
    }

    /** Moves the thumb without notifying the listener. */
    public void setValue(float value) {
        this.value = clamp(value);
        invalidate();
    }

    public float getValue() {
        return value;
    }

    public void setOnSeekChangeListener(RotationListener listener) {
        this.listener = listener;
    }

    private float clamp(float v) {
        return Math.max(startValue, Math.min(endValue, v));
    }

    /**
     * Both ends are inset by the thumb radius, so a thumb at the start or end stays fully inside
     * the padding.
     */
    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(float v) {
        float range = endValue - startValue;
        // A zero range puts every value at the left end instead of dividing by zero.
        float fraction = range == 0f ? 0f : (v - startValue) / range;
        return left() + fraction * (right() - left());
    }

    private float valueAt(float x) {
        float width = right() - left();
        float fraction = width <= 0f ? 0f : (x - left()) / width;
        float raw = startValue + fraction * (endValue - startValue);
        // Snaps relative to startValue: with range 0..100 and step 5, raw 43 gives round(8.6)=9,
        // so 45. The clamp catches touches off the line and rounding past the end: with range
        // 0..10 and step 4, raw 10 gives round(2.5)=3, so 12, clamped to 10.
        return clamp(startValue + Math.round((raw - startValue) / step) * step);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height wraps the thumb's diameter plus vertical padding; width takes the default size
        // from the parent's spec.
        int wanted = (int) (thumbRadius * 2f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(left(), cy, right(), cy, linePaint);
        float nailX = xOf(nailValue);
        float thumbX = xOf(value);
        // The highlight runs from the nail to the thumb in either direction, so values below the
        // nail are highlighted too.
        canvas.drawLine(nailX, cy, thumbX, cy, highPaint);
        canvas.drawCircle(nailX, cy, nailRadius, nailPaint);
        canvas.drawCircle(thumbX, cy, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through: a tap moves the thumb as a drag does
            case MotionEvent.ACTION_MOVE: {
                float newValue = valueAt(event.getX());
                // Moves within the same step leave value unchanged, so the listener is not called
                // again with the same value.
                if (newValue != value) {
                    value = newValue;
                    invalidate();
                    if (listener != null) {
                        listener.onRotationChanged(value);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                performClick();
                // fall through
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Sent on every release or cancel, even when the value never changed.
                if (listener != null) {
                    listener.onRotationEnd();
                }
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
