/*
 * Wraps one read of the charger's schedules buffer as a Kotlin one-argument function, which
 * SchedulesRepositoryImpl.observeSchedules calls with the authorized peripheral.
 */
package app.repository;

import app.ble.gatt.BluetoothPeripheral;
import app.ble.uuid.CharacteristicNames.SchedulesService;
import app.optional.Required;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the schedules the charger holds from its schedules buffer as text. A failed read is
 * logged and becomes Missing, so the chain never errors here.
 */
public final class ReadLatestStateCall extends Lambda<Single<Required<? extends String>>> implements Function1<BluetoothPeripheral, Single<Required<? extends String>>> {
    public final SchedulesRepositoryImpl this$0;

    public ReadLatestStateCall(SchedulesRepositoryImpl repository) {
        // The arity handed to Lambda is 1, matching Function1.
        super(1);
        this.this$0 = repository;
    }

    @Override
    public Single<Required<? extends String>> invoke(BluetoothPeripheral peripheral) {
        // Any read error is replaced by Missing, which observeSchedules turns into Unloaded; the
        // raw Single lets the Missing item sit in a Single of strings.
        Single read = peripheral.readString(SchedulesService.readWriteBuffer)
                .doOnError(new StateErrorLogger<>(this))
                .onErrorReturnItem(Required.Missing.INSTANCE);
        return read;
    }
}
