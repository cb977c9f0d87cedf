/*
 * Consumes an (old, new) pair of map selection states. Each side that is Selected has its location
 * passed to showItem, the old one first, and showEmpty is then called every time, whatever the two
 * states are.
 */
package app.business.details;

import app.presentation.ToggleView;

import io.reactivex.functions.Consumer;

public final class PairResultConsumer<T> implements Consumer {
    public final ToggleView view;

    public PairResultConsumer(ToggleView toggleView) {
        this.view = toggleView;
    }

    @Override
    public final void accept(Object t) {
        kotlin.Pair tuple = (kotlin.Pair) t;
        MapViewModel.SelectionState oldValue = (MapViewModel.SelectionState) tuple.getFirst();
        MapViewModel.SelectionState newValue = (MapViewModel.SelectionState) tuple.getSecond();
        if (oldValue instanceof MapViewModel.SelectionState.Selected) {
            this.view.showItem(((MapViewModel.SelectionState.Selected) oldValue).location);
        }
        if (newValue instanceof MapViewModel.SelectionState.Selected) {
            this.view.showItem(((MapViewModel.SelectionState.Selected) newValue).location);
        }
        this.view.showEmpty();
    }
}
