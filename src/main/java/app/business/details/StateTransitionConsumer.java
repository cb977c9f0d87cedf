/*
 * Moves the selected flag on location markers from the previous to the current SelectionState of a
 * (previous, current) pair; halves that are not Selected are left alone.
 */
package app.business.details;

import io.reactivex.functions.Consumer;

public final class StateTransitionConsumer<T> implements Consumer {
    public static final StateTransitionConsumer INSTANCE = new StateTransitionConsumer<>();

    @Override
    public void accept(Object o) {
        kotlin.Pair pair = (kotlin.Pair) o;
        MapViewModel.SelectionState selectionState = (MapViewModel.SelectionState) pair.getFirst();
        MapViewModel.SelectionState selectionState2 = (MapViewModel.SelectionState) pair.getSecond();
        // Clearing before setting matters when both halves hold the same marker object: the flag
        // ends true rather than false.
        if (selectionState instanceof MapViewModel.SelectionState.Selected) {
            ((MapViewModel.SelectionState.Selected) selectionState).location.selected = false;
        }
        if (selectionState2 instanceof MapViewModel.SelectionState.Selected) {
            ((MapViewModel.SelectionState.Selected) selectionState2).location.selected = true;
        }
    }
}
