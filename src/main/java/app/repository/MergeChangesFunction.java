/*
 * Merges the backend vehicle list with locally recorded changes into the list the UI sees. First,
 * each backend vehicle is matched against pending local changes by id. Then the local changes with
 * no backend match are added, one per vehicle id. Finally each surviving change becomes a
 * MyVehicleEntity whose synced flag reflects whether the change is DONE.
 */
package app.repository;

import app.charging.repository.VehicleSyncRepository;
import app.charging.session.MyVehicleEntity;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class MergeChangesFunction<T1, T2, R> implements BiFunction {
    public static final MergeChangesFunction INSTANCE = new MergeChangesFunction<>();

    @Override
    public final Object apply(Object obj, Object obj2) {
        List backendItems = (List) obj;
        List localChanges = (List) obj2;
        VehicleSyncRepository.ChangeType delete = VehicleSyncRepository.ChangeType.DELETE;
        VehicleSyncRepository.SyncState done = VehicleSyncRepository.SyncState.DONE;
        ArrayList merged = new ArrayList<>();
        ArrayList pending = new ArrayList<>();
        // Matched entries are removed from this copy, so the incoming localChanges list is never
        // modified.
        pending.addAll(localChanges);
        // Each backend item is replaced by the last local change with the same id, if there is one
        for (MyVehicleEntity backendItem : (List<MyVehicleEntity>) backendItems) {
            // The iterator starts past the last element and walks backwards, so the newest
            // matching change is found first.
            ListIterator listIterator = pending.listIterator(pending.size());
            int index;
            while (true) {
                if (!listIterator.hasPrevious()) {
                    index = -1;
                    break;
                }
                if (((VehicleSyncRepository.ChangedVehicle) listIterator.previous()).vehicle.id == backendItem.id) {
                    // After previous(), nextIndex() is the index of the element just returned.
                    // With three pending changes and a match on the last one, index is 2.
                    index = listIterator.nextIndex();
                    break;
                }
            }
            if (index != -1) {
                VehicleSyncRepository.ChangedVehicle changedVehicle = (VehicleSyncRepository.ChangedVehicle) pending.get(index);
                // A DELETE that is already DONE drops the vehicle from the result, even though the
                // backend list still contains it.
                if (changedVehicle.change != delete || changedVehicle.sync != done) {
                    merged.add(changedVehicle);
                }
                // SessionIdMatcher, built from the chosen change, decides which pending entries
                // are removed before the next backend item is processed.
                CollectionsKt.removeAll(pending, new SessionIdMatcher(changedVehicle));
            } else {
                // A backend vehicle with no local change counts as an UPDATE that is DONE, so it
                // is shown with synced set to true.
                merged.add(new VehicleSyncRepository.ChangedVehicle(backendItem, VehicleSyncRepository.ChangeType.UPDATE, done, 0L));
            }
        }
        // Remaining local changes are grouped by vehicle id; one change per group is kept
        LinkedHashMap byId = new LinkedHashMap<>();
        for (Object change : pending) {
            Long vehicleId = ((VehicleSyncRepository.ChangedVehicle) change).vehicle.id;
            Object group = byId.get(vehicleId);
            if (group == null) {
                group = new ArrayList<>();
                byId.put(vehicleId, group);
            }
            ((List) group).add(change);
        }
        for (Map.Entry entry : (Set<Map.Entry>) byId.entrySet()) {
            ((Number) entry.getKey()).longValue();
            VehicleSyncRepository.ChangedVehicle selected = (VehicleSyncRepository.ChangedVehicle) x1.i.l.n(x1.i.l.u((List) entry.getValue(), new SessionDateComparator<>()));
            // The same DELETE-and-DONE rule applies here, so a confirmed local delete never shows
            // up in the merged list.
            if (selected.change != delete || selected.sync != done) {
                merged.add(selected);
            }
        }
        // The list is presized to the merged count, which Kotlin's collectionSizeOrDefault reads
        // from the collection.
        ArrayList vehicles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(merged, 10));
        for (VehicleSyncRepository.ChangedVehicle changed : (ArrayList<VehicleSyncRepository.ChangedVehicle>) merged) {
            MyVehicleEntity vehicle = changed.vehicle;
            // Only DONE changes are marked synced. A WAITING create, update or delete of a vehicle
            // shows as not synced.
            boolean synced = changed.sync == done;
            long id = vehicle.id;
            String name = vehicle.name;
            int modelId = vehicle.modelId;
            int editionId = vehicle.editionId;
            List<Integer> optionIds = vehicle.optionIds;
            // A new entity is built from the change's vehicle fields, so any synced value stored
            // on that vehicle is replaced.
            vehicles.add(new MyVehicleEntity(id, name, modelId, editionId, optionIds, synced));
        }
        return x1.i.l.y(vehicles);
    }
}
