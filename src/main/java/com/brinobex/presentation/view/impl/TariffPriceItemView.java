/*
 * A text view with no icon until the first call to setPrice. Each call then sets the icon and the
 * text together.
 */
package com.brinobex.presentation.view.impl;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One tariff price line of a connector group: the tariff's icon before its price text.
 */
public class TariffPriceItemView extends AppCompatTextView {

    public TariffPriceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the price text with the given drawable resource as its leading icon.
     */
    public final void setPrice(int icon, String value) {
        // The icon is replaced on every call, and an icon of 0 leaves the line with no icon.
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
        setText(value);
    }
}
