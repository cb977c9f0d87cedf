/*
 * Caches charge-point state per id in BehaviorRelays kept in a LongSparseArray, backed by a
 * ContentResolver table of locations. getLocation returns a deferred Observable. On the first
 * subscription for an id, it creates the relay, queries the provider row for that uid and emits a
 * Detailed state or None. Later subscriptions reuse the same relay. saveLocation pushes the new
 * state into the relay, creating a seeded relay if none exists, and then inserts a row through a
 * one-operation batch. Later saves therefore reach every subscriber, and the provider is not
 * queried again for that id.
 */
package app.charging.repository.impl;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.database.Cursor;

import app.provider.LocationContract;
import app.charging.repository.LocationStore;
import app.charging.session.ChargePointState;
import app.charging.session.Coordinate;
import app.ext.common.CommonExtensionsKt;

import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableDefer;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;

public final class ContentLocationStore implements LocationStore {
    public final ContentResolver contentResolver;
    public final LocationContract locationContract;
    /**
     * One relay per id. Nothing in this class removes an entry, so a cached state stays for the
     * object's lifetime and changes only through saveLocation.
     */
    public final androidx.collection.LongSparseArray<BehaviorRelay<ChargePointState>> locationRelays;

    public static final class LocationColumns {
        public static final LocationColumns INSTANCE = new LocationColumns();
        /**
         * _id at index 0 is part of the query but is not read back into the state.
         */
        public static final String[] PROJECTION = {"_id", "uid", "lat", "lng", "address", "operator_name", "external_id", "last_updated_millis"};
    }

    public ContentLocationStore(ContentResolver contentResolver, LocationContract contract) {
        this.contentResolver = contentResolver;
        this.locationContract = contract;
        // The initial capacity is 10, and the array grows as more ids are seen.
        this.locationRelays = new androidx.collection.LongSparseArray<>(10);
    }

    @Override
    public Observable<ChargePointState> getLocation(final long id, int i) {
        // The relay itself serves as the returned Observable, so each new subscriber first
        // receives the latest state the BehaviorRelay holds.
        ObservableDefer<ChargePointState> observable = new ObservableDefer<>(new Callable<BehaviorRelay<ChargePointState>>() {
            @Override
            public BehaviorRelay<ChargePointState> call() {
                BehaviorRelay<ChargePointState> relay = locationRelays.get(id);
                // Only the first subscription for an id reaches the provider; later ones get the
                // cached relay, whatever state it holds.
                if (relay == null) {
                    relay = BehaviorRelay.create();
                    locationRelays.put(id, relay);
                    // Queries the URI for this uid with no selection or sort order, and only the
                    // first row is read.
                    Cursor cursor = contentResolver.query(locationContract.uriForUid(id), LocationColumns.PROJECTION, null, null, null);
                    ChargePointState state;
                    if (cursor != null && cursor.moveToFirst()) {
                        // Column indexes follow LocationColumns.PROJECTION.
                        long uid = cursor.getLong(1);
                        double latitude = cursor.getDouble(2);
                        double longitude = cursor.getDouble(3);
                        String address = cursor.getString(4);
                        String operatorName = cursor.getString(5);
                        String externalId = cursor.getString(6);
                        long updatedMillis = cursor.getLong(7);
                        Coordinate coordinate = new Coordinate(latitude, longitude);
                        EmptyList emptyList = EmptyList.INSTANCE;
                        // Fields the table does not hold are filled with defaults: an empty string
                        // and two empty lists.
                        state = new ChargePointState.Detailed(uid, coordinate, address, operatorName, externalId, "", emptyList, emptyList, updatedMillis);
                    } else {
                        // A missing row or null cursor gives None, which is cached like any
                        // other state.
                        state = ChargePointState.None.INSTANCE;
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    // Emitted before the relay is returned, so the first subscriber receives this
                    // state as soon as it subscribes.
                    relay.accept(state);
                }
                return relay;
            }
        });
        return observable;
    }

    @Override
    public void saveLocation(long id, ChargePointState.Detailed detailed) {
        // The relay is updated before the provider write is issued, so the new state reaches
        // subscribers without waiting for a re-read.
        BehaviorRelay observableRelay = this.locationRelays.get(id, null);
        if (observableRelay == null) {
            // If this id has not been read yet, the relay is created already holding the saved
            // state, so a later getLocation returns it without querying.
            observableRelay = BehaviorRelay.createDefault(detailed);
            this.locationRelays.put(id, observableRelay);
        } else {
            observableRelay.accept(detailed);
        }
        ArrayList arrayList = new ArrayList();
        ContentProviderOperation.Builder newInsert = ContentProviderOperation.newInsert(this.locationContract.contentUri());
        // The inserted columns match PROJECTION apart from _id.
        newInsert.withValue("uid", Long.valueOf(detailed.uid));
        newInsert.withValue("lat", Double.valueOf(detailed.coordinates.latitude));
        newInsert.withValue("lng", Double.valueOf(detailed.coordinates.longitude));
        newInsert.withValue("address", detailed.address);
        newInsert.withValue("operator_name", detailed.operatorName);
        newInsert.withValue("external_id", detailed.externalId);
        newInsert.withValue("last_updated_millis", Long.valueOf(detailed.updatedMillis));
        ContentProviderOperation build = newInsert.build();
        arrayList.add(build);
        // Applies the one-operation batch against the contract's authority through the exec
        // extension.
        CommonExtensionsKt.exec(this.contentResolver, this.locationContract.authority(), arrayList);
    }
}
