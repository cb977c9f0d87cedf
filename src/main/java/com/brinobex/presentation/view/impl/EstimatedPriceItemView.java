/*
 * A text view whose leading icon is set once at construction and never changed. Each call to
 * either method replaces the whole text, so the last call decides which form is shown.
 */
package com.brinobex.presentation.view.impl;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.brinobex.businessapp.R;

/**
 * The estimated price of a connector group, behind the estimated-price icon: the price alone in
 * the short form, headed by its label in the long form.
 */
public class EstimatedPriceItemView extends AppCompatTextView {

    public EstimatedPriceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Relative bounds put the icon at the start edge, which is the right side in a
        // right-to-left layout.
        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_price_estimated, 0, 0, 0);
    }

    public final void showShortPrice(String value) {
        setText(value);
    }

    public final void showLongPrice(String value) {
        // The label is read from resources on every call, so it follows the current locale; for
        // example, the value "0.30" is shown as the label, one space, then "0.30".
        setText(getResources().getString(R.string.est_price) + " " + value);
    }
}
