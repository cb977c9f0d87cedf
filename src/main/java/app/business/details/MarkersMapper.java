/*
 * Maps each search result to a marker state for the map, turning entries into markers through the
 * map view model's toMarker function.
 */
package app.business.details;

import app.charging.session.ResultData;

import io.reactivex.functions.Function;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Turns search results into marker state; anything other than Entries shows as Loading, not as an
 * error.
 */
public final class MarkersMapper<T, R> implements Function {
    public final BoundsSearchMapper parent;

    @Override
    public Object apply(Object o1) {
        ResultData result = (ResultData) o1;
        MapViewModel.MarkersState state;
        if (result instanceof ResultData.Entries) {
            Iterable items = ((ResultData.Entries) result).getEntries();
            Function1 function = parent.viewModel.toMarker;
            // The list is presized to the entry count when the entries are a Collection, and to 10
            // otherwise.
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (Object item : items) {
                // Entry order is kept, so the n-th marker comes from the n-th entry. An empty
                // entry list gives MarkersLoaded with no markers, not Loading.
                list.add(function.invoke(item));
            }
            state = new MapViewModel.MarkersState.MarkersLoaded(list);
        } else {
            state = MapViewModel.MarkersState.Loading.INSTANCE;
        }
        return state;
    }

    public MarkersMapper(BoundsSearchMapper parent) {
        this.parent = parent;
    }
}
