/*
 * Linear layout that carries SnackbarBehaviour as its default CoordinatorLayout behaviour, so it
 * reacts to a snackbar when it is a direct child of a CoordinatorLayout. Every constructor only
 * forwards to LinearLayout.
 */
package com.brinobex.presentation.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Custom linear layout with an attached coordinator behaviour that is used as an anchor for a snackBar.
 */

@CoordinatorLayout.DefaultBehavior(SnackbarBehaviour.class)
public class CoordinatedLinearLayout extends LinearLayout {
    public CoordinatedLinearLayout(Context context) {
        super(context);
    }

    public CoordinatedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoordinatedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument form also takes a default style resource, used when defStyleAttr is 0 or
     * is not found in the theme.
     */
    public CoordinatedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
