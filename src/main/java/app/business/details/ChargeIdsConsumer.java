/*
 * Runs as a side effect on each list of event streams and replaces the dates relay's value with
 * those streams' ids.
 */
package app.business.details;

import app.charging.session.EventStream;

import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Publishes the ids of the emitted streams to the view model's dates relay, keeping list
 * order.
 */
public final class ChargeIdsConsumer<T> implements Consumer {
    public final LocationChargersMapper parent;

    @Override
    public void accept(Object o) {
        Iterable iterable = (List) o;
        BehaviorRelay chargeIds = this.parent.viewModel.dates;
        // The list is presized to the input's size. collectionSizeOrDefault falls back to 10 only
        // when the iterable isn't a Collection.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (EventStream stream : (Iterable<EventStream>) iterable) {
            list.add(Long.valueOf(stream.id));
        }
        // The relay keeps this list as its latest value, so a later subscriber receives it at
        // once.
        chargeIds.accept(list);
    }

    public ChargeIdsConsumer(LocationChargersMapper parent) {
        this.parent = parent;
    }
}
