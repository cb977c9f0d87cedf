/*
 * Combines the location status message stream with the address lookup and the error reporter.
 * observable() maps each message through LocationStatusMapper2. The mapper receives this object
 * and so reaches all three dependencies.
 */
package app.charging2;

import app.account.AddressLookup;
import app.charging.model.LocationStatusUpdate;
import app.charging.repository.StatusMessageSource;
import app.ui.holders.ListLocationPresenter;

import io.reactivex.Observable;

/**
 * Location status updates for the charging screens: each pushed location status message becomes
 * one update carrying the location's looked-up address; messages with an unknown status are
 * reported and dropped.
 */
public final class ChargingDependencies {
    public final StatusMessageSource statusMessages;
    public final AddressLookup getLocationAddress;
    public final ListLocationPresenter.ErrorReporter errorReporter;

    public ChargingDependencies(StatusMessageSource statusMessages, AddressLookup getLocationAddress, ListLocationPresenter.ErrorReporter errorReporter) {
        x1.m.b.i.d(statusMessages, "statusMessages");
        x1.m.b.i.d(getLocationAddress, "getLocationAddress");
        x1.m.b.i.d(errorReporter, "errorReporter");
        this.statusMessages = statusMessages;
        this.getLocationAddress = getLocationAddress;
        this.errorReporter = errorReporter;
    }

    public Observable<LocationStatusUpdate> observable() {
        // flatMapMaybe lets each message give one update or none. The inner Maybes are merged, so
        // updates may come out in a different order from their messages when lookups take
        // different times.
        return statusMessages.observeLocationStatus().flatMapMaybe(new LocationStatusMapper2<>(this));
    }
}
