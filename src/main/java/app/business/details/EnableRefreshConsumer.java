/*
 * Makes the target toggle view visible on every emission and ignores the emitted value. The view
 * is never hidden here.
 */
package app.business.details;

import app.presentation.ToggleView;

import io.reactivex.functions.Consumer;

public final class EnableRefreshConsumer<T> implements Consumer {
    public final ToggleView target;

    @Override
    public void accept(Object o) {
        target.setVisible(true);
    }

    public EnableRefreshConsumer(ToggleView target) {
        this.target = target;
    }
}
