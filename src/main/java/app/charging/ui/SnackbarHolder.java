/*
 * Keeps at most one indefinite Snackbar anchored to a view. showBadge creates and shows a snackbar
 * only when none is held. Either hide() or a tap on the snackbar dismisses it and clears the
 * field, so the next showBadge can create a new one.
 */
package app.charging.ui;

import android.content.Context;
import android.view.View;

import app.ext.common.CommonExtensionsKt;
import app.presentation.ToolbarView;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarHolder implements ToolbarView {
    public final View anchor;
    public Snackbar snackbar;

    @Override
    public Context getContext() {
        Context context = this.anchor.getContext();
        x1.m.b.i.c(context, "attachTo.context");
        return context;
    }

    @Override
    public void hide() {
        // Once the snackbar is dismissed its reference is dropped, so a later hide() call does
        // nothing.
        if (this.snackbar != null) {
            Snackbar current = this.snackbar;
            if (current != null) {
                current.dismiss();
            }

            this.snackbar = null;
        }

    }

    @Override
    public void showBadge(int extraBadgeUp) {
        if (this.snackbar == null) {
            // extraBadgeUp is used as a string resource id. -2 is Snackbar.LENGTH_INDEFINITE, so
            // the snackbar stays until it is dismissed.
            this.snackbar = Snackbar.make(this.anchor, extraBadgeUp, -2);
            Snackbar created = this.snackbar;
            if (created != null) {
                created.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        Snackbar current = SnackbarHolder.this.snackbar;
                        if (current != null) {
                            current.dismiss();
                            SnackbarHolder.this.snackbar = null;
                        }

                    }
                });
                // The bottom-navigation margin is applied before show(), so the snackbar first
                // appears already adjusted.
                CommonExtensionsKt.applyBottomNavMargin(created, this.anchor);
                created.show();
            }
        }

    }

    public SnackbarHolder(View attachTo) {
        x1.m.b.i.d(attachTo, "attachTo");
        this.anchor = attachTo;
    }
}
