/*
 * Click listener with two shared instances, indexes 0 and 1, whose onClick does nothing.
 * HCBleDevFragment places them on its primary and secondary buttons. Any other index raises a
 * NullPointerException from throw null.
 */
package com.brinobex.presentation.hc.main;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {

    public static final IndexedClickListener firstInstance;

    public static final IndexedClickListener secondInstance;

    static {
        firstInstance = new IndexedClickListener(0);

        secondInstance = new IndexedClickListener(1);
    }

    public final int index;

    public IndexedClickListener(int i) {
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        if (i == 0) {
            // no action bound to this button
        } else if (i == 1) {
            // no action bound to this button
        } else {
            throw null;
        }
    }
}
