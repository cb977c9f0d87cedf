/*
 * Builds the sorted connector groups for one charge point, each with a shared, replayed stream of
 * price estimates. Connectors from all EVSEs are flattened together with their EVSE status and
 * grouped by equal Connector. For each group, the primary vehicle, the range from the map-state
 * stream and the estimated-price setting are combined and priced through
 * EstimateWithSettingMapper. EstimatesRepository.invoke runs it on the first filter value, which
 * only sets the group order.
 */
package app.booking.support;

import app.charging.model.ConnectorsGroup;
import app.charging.session.Connector;
import app.charging.session.Evse;
import app.charging.session.ChargePointState;
import app.vehicle.VehicleFilter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableRefCount;
import io.reactivex.observables.ConnectableObservable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class EstimatesBuilder<T, R> implements Function<VehicleFilter, List<ConnectorsGroup>> {
    public final EstimatesRepository repository;
    public final ChargePointState.Detailed location;
    public final io.reactivex.Observable inputRange;

    public EstimatesBuilder(EstimatesRepository repository, ChargePointState.Detailed location, Observable inputRange) {
        this.repository = repository;
        this.location = location;
        this.inputRange = inputRange;
    }

    @Override
    public List<ConnectorsGroup> apply(VehicleFilter filter) {
        VehicleFilter filter2 = filter;
        EstimatesRepository repo = repository;
        ChargePointState.Detailed chargePoint = location;
        Observable ranges = inputRange;
        List<EstimatesRepository.IndexedConnector> connectorsIndexed = new ArrayList<>();
        for (Evse evse : chargePoint.getEvses()) {
            Iterable<Connector> connectors = evse.connectors;
            // collectionSizeOrDefault presizes the list with the collection's size, or with 10
            // when the Iterable is not a Collection.
            List<EstimatesRepository.IndexedConnector> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(connectors, 10));
            for (Connector connector : connectors) {
                // The index field is filled with the EVSE's status, so each entry records the
                // status of the EVSE that holds the connector.
                list.add(new EstimatesRepository.IndexedConnector(connector, evse.status));
            }
            CollectionsKt.addAll(connectorsIndexed, list);
        }
        // A LinkedHashMap keyed by Connector merges connectors that are equal by equals/hashCode
        // and keeps the order in which each key first appeared.
        Map<Connector, List<EstimatesRepository.IndexedConnector>> connectorsIndexedGrouped = new LinkedHashMap<>();
        for (EstimatesRepository.IndexedConnector element : connectorsIndexed) {
            Connector key = element.connector;
            List<EstimatesRepository.IndexedConnector> value = connectorsIndexedGrouped.get(key);
            if (value == null) {
                ArrayList<EstimatesRepository.IndexedConnector> arrayList = new ArrayList<>();
                connectorsIndexedGrouped.put(key, arrayList);
                value = arrayList;
            }
            value.add(element);
        }
        List<ConnectorsGroup> connectorsIndexedGroupedSorted = new ArrayList<>(connectorsIndexedGrouped.size());
        for (Map.Entry<Connector, List<EstimatesRepository.IndexedConnector>> entry : connectorsIndexedGrouped.entrySet()) {
            Connector key = entry.getKey();
            List<EstimatesRepository.IndexedConnector> value2 = entry.getValue();
            int id = key.hashCode();
            // A new mapped stream is made per group, so each group's estimate stream subscribes to
            // the map-state stream on its own.
            Observable rangeStream = ranges.map(RangeValueExtractor.INSTANCE);
            List<Integer> indexes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value2, 10));
            Iterator<EstimatesRepository.IndexedConnector> it = value2.iterator();
            while (it.hasNext()) {
                EstimatesRepository.IndexedConnector connector = it.next();
                indexes.add(connector.index);
            }
            // combineLatest emits only after all three sources have each emitted once, then again
            // on any change. flatMapSingle runs one estimate per combination without cancelling
            // earlier ones, so results may arrive out of order.
            ConnectableObservable provider = Observable.combineLatest(repo.primaryVehicle.invoke().subscribeOn(repo.worker),
                rangeStream.observeOn(repo.worker),
                repo.estimatedPriceSetting.stream()
                    .subscribeOn(repo.worker), VehicleRangeSettingZipper.INSTANCE)
                .flatMapSingle(new EstimateWithSettingMapper<>(repo, key)).replay(1);
            // replay(1) with refCount shares one upstream among all subscribers and hands late
            // subscribers the last estimate. It disconnects when the last subscriber leaves.
            ObservableRefCount refCount = new ObservableRefCount<>(provider);
            connectorsIndexedGroupedSorted.add(new ConnectorsGroup(id, key, indexes, refCount));
        }
        // The order comes from the first filter value only; later filter changes do not re-sort
        // this list.
        return CollectionsKt.sortedWith(connectorsIndexedGroupedSorted, new FilterOrderComparator<>(filter2));
    }
}
