/*
 * Stateless filter, shared through INSTANCE, that passes only BleDevice events of type Connected;
 * DiscoverServicesMapper applies it before narrowing the stream with ofType.
 */
package ble.connection;

import app.ble.gatt.BleDevice;
import io.reactivex.functions.Predicate;

import x1.m.b.i;

public final class ConnectedEventPredicate<T> implements Predicate<BleDevice.Event> {
    public static final ConnectedEventPredicate INSTANCE = new ConnectedEventPredicate();

    @Override
    public final boolean test(BleDevice.Event event) {
        i.d(event, "it");
        return event instanceof BleDevice.Event.Connected;
    }
}
