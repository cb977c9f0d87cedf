// Stand-in for com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar (crystalrangeseekbar,
// not served): a two-thumb range bar. It keeps the absolute bounds and the selected range, draws
// the bar with the selected part highlighted, lets a touch move the nearer thumb, and tells its
// listener the selected range.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

public class CrystalRangeSeekbar extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float absoluteMinValue = 0f;
    private float absoluteMaxValue = 100f;
    private float selectedMinValue = 0f;
    private float selectedMaxValue = 100f;
    private OnRangeSeekbarChangeListener listener;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        // The attributes reach only View; the library widget also reads its colors and values from
        // them, while here the bar and range colors are fixed.
        super(context, attrs);
        barPaint.setColor(Color.LTGRAY);
        rangePaint.setColor(Color.DKGRAY);
    }

    public CrystalRangeSeekbar setMinValue(float value) {
        absoluteMinValue = value;
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float value) {
        absoluteMaxValue = value;
        return this;
    }

    public CrystalRangeSeekbar setMinStartValue(float value) {
        selectedMinValue = value;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float value) {
        selectedMaxValue = value;
        return this;
    }

    public Number getSelectedMinValue() {
        return selectedMinValue;
    }

    public Number getSelectedMaxValue() {
        return selectedMaxValue;
    }

    /** Keeps the selection inside the bounds, redraws and reports the range. */
    public void apply() {
        selectedMinValue = Math.max(absoluteMinValue, Math.min(selectedMinValue, absoluteMaxValue));
        selectedMaxValue = Math.max(selectedMinValue, Math.min(selectedMaxValue, absoluteMaxValue));
        invalidate();
        notifyListener();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
        notifyListener();
    }

    private void notifyListener() {
        if (listener != null) {
            listener.valueChanged(selectedMinValue, selectedMaxValue);
        }
    }

    private float toX(float value) {
        float span = absoluteMaxValue - absoluteMinValue;
        float fraction = span == 0f ? 0f : (value - absoluteMinValue) / span;
        return getPaddingLeft() + fraction * (getWidth() - getPaddingLeft() - getPaddingRight());
    }

    /**
     * Only the bar and its selected part are drawn, with no thumbs, unlike the library, which
     * draws a thumb at each end of the range.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getHeight() / 2f - 4f;
        float bottom = getHeight() / 2f + 4f;
        canvas.drawRect(toX(absoluteMinValue), top, toX(absoluteMaxValue), bottom, barPaint);
        canvas.drawRect(toX(selectedMinValue), top, toX(selectedMaxValue), bottom, rangePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() <= getPaddingLeft() + getPaddingRight()) {
            return false;
        }
        float fraction = (event.getX() - getPaddingLeft()) / (getWidth() - getPaddingLeft() - getPaddingRight());
        float value = absoluteMinValue + Math.max(0f, Math.min(1f, fraction)) * (absoluteMaxValue - absoluteMinValue);
        // The thumb nearer to the touch follows it.
        if (Math.abs(value - selectedMinValue) <= Math.abs(value - selectedMaxValue)) {
            selectedMinValue = Math.min(value, selectedMaxValue);
        } else {
            selectedMaxValue = Math.max(value, selectedMinValue);
        }
        invalidate();
        notifyListener();
        return true;
    }
}
