/*
 * Bundles the presenter and a MapState stream into one value, so a helper takes a single argument;
 * both references are fixed at construction.
 */
package app.charging.flow;

import app.map.bounds.MapState;

import io.reactivex.Observable;

/**
 * What the location helpers of one StopsPresenter subscription read: the presenter and the
 * estimated price range stream that the connector groups follow.
 */
public final class LocationScope {
    public final StopsPresenter presenter;
    public final Observable<MapState> inputRangeStream;

    public LocationScope(StopsPresenter presenter, Observable<MapState> inputRangeStream) {
        this.presenter = presenter;
        this.inputRangeStream = inputRangeStream;
    }
}
