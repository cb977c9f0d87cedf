/*
 * Supplies, for a detailed charge point, connector groups whose estimate streams are priced by
 * primary vehicle and map range. Both entry points take only the first value of the filter stream
 * and map it into groups sorted by FilterOrderComparator. getEstimates builds them inline from
 * vehicle and range alone, through VehicleRangeZipper and VehicleRangeEstimateMapper. invoke
 * delegates to EstimatesBuilder, which also waits on the estimated-price setting. The mappers read
 * the scheduler, streams and estimate session through the public fields.
 */
package app.booking.support;

import app.map.bounds.MapState;
import app.charging.model.ConnectorsGroup;
import app.account.EstimateSession;
import app.account.GetPrimaryVehicle;
import app.account.UserInfoStream;
import app.charging.session.Connector;
import app.charging.session.Evse;
import app.charging.session.ChargePointState;
import app.filter.domain.FilterStream;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.internal.operators.observable.ObservableRefCount;
import io.reactivex.observables.ConnectableObservable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class EstimatesRepository implements ChargeHistoryMapper, EstimatesSource {
    /**
     * Scheduler on which the vehicle and setting streams are subscribed, ranges are observed and
     * estimate requests run.
     */
    public final Scheduler worker;
    public final FilterStream filter;
    public final GetPrimaryVehicle primaryVehicle;
    public final UserInfoStream estimatedPriceSetting;
    public final EstimateSession estimateSession;

    public EstimatesRepository(Scheduler worker,
                               FilterStream getFilter,
                               GetPrimaryVehicle getPrimaryVehicle,
                               UserInfoStream getEstimatedPriceSetting,
                               EstimateSession estimateSession) {
        this.worker = worker;
        this.filter = getFilter;
        this.primaryVehicle = getPrimaryVehicle;
        this.estimatedPriceSetting = getEstimatedPriceSetting;
        this.estimateSession = estimateSession;
    }

    @Override
    public Single<List<ConnectorsGroup>> getEstimates(ChargePointState.Detailed location,
                                                      Observable<MapState> inputRange) {
        // firstOrError takes one filter value; if the filter stream completes without one, the
        // Single fails with NoSuchElementException.
        Single<List<ConnectorsGroup>> result = filter.stream()
            .firstOrError()
            .map(filter -> {
                List<IndexedConnector> connectorsIndexed = new ArrayList<>();
                for (Evse evse : location.getEvses()) {
                    Iterable<Connector> connectors = evse.connectors;
                    List<IndexedConnector> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(connectors, 10));
                    for (Connector connector : connectors) {
                        list.add(new IndexedConnector(connector, evse.status));
                    }
                    CollectionsKt.addAll(connectorsIndexed, list);
                }
                // Connectors equal by equals/hashCode fall into one list, in the order they were
                // first seen.
                Map<Connector, List<IndexedConnector>> connectorsIndexedGrouped = new LinkedHashMap<>();
                for (IndexedConnector element : connectorsIndexed) {
                    Connector key = element.connector;
                    List<IndexedConnector> value = connectorsIndexedGrouped.get(key);
                    if (value == null) {
                        ArrayList<IndexedConnector> arrayList = new ArrayList<>();
                        connectorsIndexedGrouped.put(key, arrayList);
                        value = arrayList;
                    }
                    value.add(element);
                }
                List<ConnectorsGroup> connectorsIndexedGroupedSorted = new ArrayList<>(connectorsIndexedGrouped.size());
                for (Map.Entry<Connector, List<IndexedConnector>> entry : connectorsIndexedGrouped.entrySet()) {
                    Connector key = entry.getKey();
                    List<IndexedConnector> value2 = entry.getValue();
                    int id = key.hashCode();
                    // Each group maps inputRange again, so each group's stream subscribes to it
                    // separately.
                    Observable rangeStream = inputRange.map(RangeStreamExtractor.INSTANCE);
                    List<Integer> indexes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value2, 10));
                    Iterator<IndexedConnector> iterator2 = value2.iterator();
                    while (iterator2.hasNext()) {
                        IndexedConnector connector = iterator2.next();
                        indexes.add(connector.index);
                    }
                    // Unlike invoke, the setting stream is not combined here, so an estimate is
                    // requested whenever the vehicle Optional is Some.
                    ConnectableObservable provider = Observable.combineLatest(primaryVehicle.invoke().subscribeOn(worker),
                        rangeStream.observeOn(worker), VehicleRangeZipper.INSTANCE)
                        .flatMapSingle(new VehicleRangeEstimateMapper<>(this, key))
                        .replay(1);
                    // The replayed, ref-counted stream lets every subscriber of a group share one
                    // request chain and receive the latest estimate when it subscribes.
                    ObservableRefCount refCount = new ObservableRefCount<>(provider);
                    connectorsIndexedGroupedSorted.add(new ConnectorsGroup(id, key, indexes, refCount));
                }
                // Sorting happens once here; the order does not follow later filter changes.
                return CollectionsKt.sortedWith(connectorsIndexedGroupedSorted, new FilterOrderComparator<>(filter));
            });
        return result;
    }

    @Override
    public Single<List<? extends ConnectorsGroup>> invoke(ChargePointState.Detailed p1, Observable<MapState> p2) {
        ChargePointState.Detailed location = (ChargePointState.Detailed) p1;
        Observable inputRange = (Observable) p2;
        Single result = filter.stream()
            .firstOrError()
            .map(new EstimatesBuilder<>(this, location, inputRange));
        return result;
    }

    /**
     * Pairs a connector with an int that both builders fill with the owning EVSE's status.
     */
    public static final class IndexedConnector {
        public final Connector connector;
        public final int index;

        public IndexedConnector(Connector connector, int index) {
            this.connector = connector;
            this.index = index;
        }
    }
}
