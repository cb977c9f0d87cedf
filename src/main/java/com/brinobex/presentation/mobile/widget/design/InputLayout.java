/*
 * The state field is kept beside TextInputLayout's own error text. setValidationErrorMessage
 * drives both, setError(boolean) drives only the state, and the loading and nothing setters reset
 * both. The hint is recoloured only through applyHintColor, which every setter calls except plain
 * setValidationErrorMessage. After that one call, the hint keeps its old colour until a later
 * setter runs.
 */
package com.brinobex.presentation.mobile.widget.design;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Text input layout of the forms. Besides the material error text it knows a plain error state
 * (the field is marked without a message), a loading state and the no-error state: a validation
 * message equal to {@link #NONE} clears the error.
 */
public class InputLayout extends TextInputLayout {

    /** The validation message of the no-error state. */
    public static final String NONE = "";

    public enum State { NOTHING, LOADING, ERROR }

    private State state = State.NOTHING;
    /**
     * Once setCollapsedErrorColor sets this, it is never turned off.
     */
    private boolean collapsedErrorColor;
    /**
     * Holds the hint colour read at the first applyHintColor call, which is restored whenever the
     * error colour is not wanted.
     */
    private ColorStateList defaultHintColor;

    public InputLayout(Context context) {
        super(context);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public State getState() {
        return state;
    }

    /** From now on the collapsed hint takes the error colour while the field is in error. */
    public void setCollapsedErrorColor() {
        collapsedErrorColor = true;
        applyHintColor();
    }

    /** Shows the message under the field, or clears it when the message is {@link #NONE}. */
    public void setValidationErrorMessage(String message) {
        // null is treated the same as NONE.
        if (message == null || NONE.equals(message)) {
            setError((CharSequence) null);
            setErrorEnabled(false);
            state = State.NOTHING;
        } else {
            setErrorEnabled(true);
            setError((CharSequence) message);
            state = State.ERROR;
        }
    }

    /** As {@link #setValidationErrorMessage(String)}, and colours the hint after the state. */
    public void setValidationErrorMessageColor(String message) {
        setValidationErrorMessage(message);
        applyHintColor();
    }

    /** Marks the field as failed (or clears the mark) without a message. */
    public void setError(boolean error) {
        if (error) {
            state = State.ERROR;
        } else if (state == State.ERROR && TextUtils.isEmpty(getError())) {
            state = State.NOTHING;
        }
        refreshDrawableState();
        applyHintColor();
    }

    /** The field waits for a result: no error is shown. */
    public void setLoadState() {
        // Clears the message and state first, then moves from NOTHING to LOADING.
        setValidationErrorMessage(NONE);
        state = State.LOADING;
        applyHintColor();
    }

    /** Back to the plain field: no error, no loading. */
    public void setNothingState() {
        setValidationErrorMessage(NONE);
        state = State.NOTHING;
        applyHintColor();
    }

    private void applyHintColor() {
        if (defaultHintColor == null) {
            defaultHintColor = getHintTextColor();
        }
        if (collapsedErrorColor && state == State.ERROR) {
            setHintTextColor(ColorStateList.valueOf(errorColor()));
        } else if (defaultHintColor != null) {
            setHintTextColor(defaultHintColor);
        }
    }

    private int errorColor() {
        // Reads colorError from the context's theme and falls back to red when the theme lacks it;
        // the TypedArray is recycled right away.
        TypedArray a = getContext().obtainStyledAttributes(new int[]{com.google.android.material.R.attr.colorError});
        int color = a.getColor(0, Color.RED);
        a.recycle();
        return color;
    }
}
