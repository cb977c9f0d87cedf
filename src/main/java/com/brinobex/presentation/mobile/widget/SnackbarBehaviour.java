/*
 * The coordinator asks layoutDependsOn about each sibling. For a snackbar, it then calls
 * onDependentViewChanged on every move and onDependentViewRemoved when the snackbar leaves.
 */
package com.brinobex.presentation.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

/**
 * Moves the view up while a snackbar is shown below it in the coordinator, and back down when
 * the snackbar goes away.
 */
public class SnackbarBehaviour extends CoordinatorLayout.Behavior<View> {

    /**
     * This constructor attaches the behaviour in code; the two-argument one is used when the
     * behaviour is named in a layout's XML.
     */
    public SnackbarBehaviour() {
    }

    public SnackbarBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Example: a 144-pixel snackbar fully in view (translation 0) lifts the child by 144, and
        // one halfway in (translation 72) lifts it by 72. Taking the min with 0 means the child
        // never moves below its place.
        float translationY = Math.min(0f, dependency.getTranslationY() - dependency.getHeight());
        child.setTranslationY(translationY);
        // Returning true tells the coordinator that the child's position changed.
        return true;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        child.setTranslationY(0f);
    }
}
