/*
 * Replaces ListLayout's layout-manager factory with a vertical LinearLayoutManager that refuses
 * vertical scrolling.
 */
package com.brinobex.presentation.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A list layout whose list does not scroll by itself: it lies inside a scrolling parent, which
 * scrolls the whole content.
 */
public class NoScrollListLayout extends ListLayout {

    public NoScrollListLayout(Context context) {
        super(context);
    }

    public NoScrollListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LinearLayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                // Because this returns false, the RecyclerView does not move its rows on a drag or
                // fling, and the scrolling parent handles the gesture.
                return false;
            }
        };
    }
}
