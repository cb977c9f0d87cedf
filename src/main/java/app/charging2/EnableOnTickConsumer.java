/*
 * An RxJava consumer that switches the view's refresh indicator on for every value it gets;
 * nothing here turns it off again.
 */
package app.charging2;

import app.presentation.EventsView2;

import io.reactivex.functions.Consumer;

/**
 * Shows the view as refreshing for each location request, before the lookup starts.
 */
public final class EnableOnTickConsumer<T> implements Consumer<Object> {
    public final EventsView2 view;

    public EnableOnTickConsumer(EventsView2 view) {
        this.view = view;
    }

    @Override
    public void accept(Object trigger) {
        this.view.setRefreshing(true);
    }
}
