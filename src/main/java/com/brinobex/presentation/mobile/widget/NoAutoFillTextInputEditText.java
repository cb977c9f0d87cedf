/*
 * Text input field that reports no autofill type. As a result, the autofill framework offers no
 * suggestions for it and saves nothing from it.
 */
package com.brinobex.presentation.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Text field that disables the auto fill framework
 */

public class NoAutoFillTextInputEditText extends TextInputEditText {
    public NoAutoFillTextInputEditText(Context context) {
        super(context);
    }

    public NoAutoFillTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoAutoFillTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getAutofillType() {
        // AUTOFILL_TYPE_NONE declares that the view holds no value the autofill service can fill
        // or save.
        return AUTOFILL_TYPE_NONE;
    }

}
