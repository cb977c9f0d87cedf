/*
 * Declares a repository of vehicle changes waiting to be synced. Each ChangedVehicle pairs a
 * vehicle with a change type (create, update or delete), a sync state and a long id. The
 * repository adds and updates changes, each returning a ChangedVehicle as a Single, streams the
 * full list, and clears it. ChangedVehicle is a value class whose equality and hashing cover all
 * four fields.
 */
package app.charging.repository;

import app.charging.session.MyVehicleEntity;
import app.common.text.builders.StringBuilders;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public interface VehicleSyncRepository {

    /**
     * Each field is a public final reference, so a changed value is made by copying rather than by
     * mutation.
     */
    public static final class ChangedVehicle {
        public final ChangeType change;
        public final long id;
        public final SyncState sync;
        public final MyVehicleEntity vehicle;

        /**
         * Copies a change and keeps the source's field wherever the mask bit is set: bit 1 keeps
         * vehicle, 2 keeps change, 4 keeps sync and 8 keeps id. For example, mask 14 (2|4|8) keeps
         * change, sync and id from the source and takes the passed vehicle.
         */
        public static ChangedVehicle copy$default(ChangedVehicle changedVehicle, MyVehicleEntity myVehicleEntity, ChangeType changeType, SyncState syncState, long id, int mask) {
            if ((mask & 1) != 0) {
                myVehicleEntity = changedVehicle.vehicle;
            }
            if ((mask & 2) != 0) {
                changeType = changedVehicle.change;
            }
            if ((mask & 4) != 0) {
                syncState = changedVehicle.sync;
            }
            if ((mask & 8) != 0) {
                id = changedVehicle.id;
            }
            return new ChangedVehicle(myVehicleEntity, changeType, syncState, id);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ChangedVehicle)) {
                return false;
            }
            ChangedVehicle changedVehicle = (ChangedVehicle) obj;
            // Vehicle, change and sync are compared null-safely through Intrinsics.areEqual, and
            // id is compared by value.
            return Intrinsics.areEqual(this.vehicle, changedVehicle.vehicle) && Intrinsics.areEqual(this.change, changedVehicle.change) && Intrinsics.areEqual(this.sync, changedVehicle.sync) && this.id == changedVehicle.id;
        }

        @Override
        public int hashCode() {
            MyVehicleEntity myVehicleEntity = this.vehicle;
            int i = 0;
            // Standard 31-multiplier combination in which a null field contributes 0.
            int hashCode = (myVehicleEntity != null ? myVehicleEntity.hashCode() : 0) * 31;
            ChangeType changeType = this.change;
            int hashCode2 = (hashCode + (changeType != null ? changeType.hashCode() : 0)) * 31;
            SyncState syncState = this.sync;
            if (syncState != null) {
                i = syncState.hashCode();
            }
            long j = this.id;
            // Folds the 64-bit id into an int by XOR of its high and low halves, the same way
            // Long.hashCode does.
            return ((hashCode2 + i) * 31) + ((int) (j ^ (j >>> 32)));
        }

        @Override
        public String toString() {
            StringBuilder builder = StringBuilders.newBuilder("ChangedVehicle(vehicle=");
            builder.append(this.vehicle);
            builder.append(", change=");
            builder.append(this.change);
            builder.append(", sync=");
            builder.append(this.sync);
            builder.append(", id=");
            return StringBuilders.endWithString(builder, String.valueOf(this.id), ")");
        }

        public ChangedVehicle(MyVehicleEntity myVehicleEntity, ChangeType changeType, SyncState syncState, long id) {
            this.vehicle = myVehicleEntity;
            this.change = changeType;
            this.sync = syncState;
            this.id = id;
        }

        /**
         * When mask bit 8 is set, the id argument is ignored and the current time in epoch
         * milliseconds is used instead, which gives a new change a time-based id.
         */
        public ChangedVehicle(MyVehicleEntity myVehicleEntity, ChangeType changeType, SyncState syncState, long id, int mask) {
            this(myVehicleEntity, changeType, syncState, (mask & 8) != 0 ? System.currentTimeMillis() : id);
        }
    }

    public enum ChangeType {
        CREATE,
        UPDATE,
        DELETE
    }

    public enum SyncState {
        WAITING,
        IN_PROGRESS,
        DONE
    }

    void clear();

    Single<ChangedVehicle> addChange(ChangedVehicle changedVehicle);

    Single<ChangedVehicle> updateChange(ChangedVehicle changedVehicle);

    Observable<List<ChangedVehicle>> observeChanges();
}
