/*
 * Keeps, in their original order, only the changes whose sync state is WAITING. An empty input, or
 * one with no waiting changes, gives an empty list that NotEmptyChangesPredicate then filters out.
 */
package app.repository;

import app.charging.repository.VehicleSyncRepository;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class WaitingChangesFilter<T, R> implements Function {
    public static final WaitingChangesFilter INSTANCE = new WaitingChangesFilter<>();

    @Override
    public final Object apply(Object obj) {
        Iterable iterable = (List) obj;
        ArrayList arrayList = new ArrayList<>();
        for (Object item : iterable) {
            if (((VehicleSyncRepository.ChangedVehicle) item).sync == VehicleSyncRepository.SyncState.WAITING) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }
}
