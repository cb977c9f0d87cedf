/*
 * For every trigger, starts observing the presenter's location with its retryDelayMillis as the
 * argument, then maps each location through a LocationStreamMapper that is given this object.
 */
package app.charging2;

import android.content.res.Resources;

import app.presentation.EventsView2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Turns a location request into the lookup of the charge point state, accepting data no older than
 * the presenter's refresh interval, and each state into the details to show.
 */
public final class MaxAgeLocationMapper<T, R> implements Function<Object, Observable<Object>> {
    public final LocationPresenter presenter;
    public final EventsView2 view;
    public final Resources resources;

    public MaxAgeLocationMapper(LocationPresenter presenter, EventsView2 view, Resources resources) {
        this.presenter = presenter;
        this.view = view;
        this.resources = resources;
    }

    @Override
    public Observable<Object> apply(Object trigger) {
        // flatMapSingle keeps earlier Singles running when a new location arrives, so their
        // results are merged and may come out of order.
        return this.presenter.getLocationNotOlderThan.observeLocation(this.presenter.retryDelayMillis)
                .flatMapSingle(new LocationStreamMapper<>(this));
    }
}
