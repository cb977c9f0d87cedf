/*
 * Given the state read from the device, either runs the full upload or reports the update as
 * queued. For IDLE, it starts writing the firmware file at once and turns write progress into
 * Uploading states. After the write stream completes, it switches to states observed on the state
 * characteristic, merged with the outcome of the update request write. The counter, start time and
 * progress subject are created per call, so each call tracks its own upload.
 */
package app.firmware.update;

import app.ble.gatt.GattPeripheral;
import app.ble.uuid.CharacteristicNames.FirmwareUpdateService;
import app.ext.common.CommonExtensionsKt;
import app.optional.Required;
import io.reactivex.Observable;

import java.util.Objects;
import java.util.UUID;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import unnamed.StateObserver;

public final class UploadFileFunction extends Lambda<Observable<Required<? extends FirmwareUpdate.State2>>> implements Function1<FirmwareUpdateService.FirmwareUpdateState, Observable<Required<? extends FirmwareUpdate.State2>>> {

    public final PeripheralUploadFunction owner;

    public final GattPeripheral peripheralManager;

    public UploadFileFunction(PeripheralUploadFunction owner, GattPeripheral peripheralManager) {
        super(1);
        this.owner = owner;
        this.peripheralManager = peripheralManager;
    }

    @Override
    public Observable<Required<? extends FirmwareUpdate.State2>> invoke(FirmwareUpdateService.FirmwareUpdateState state) {
        x1.m.b.i.d(state, "it");
        FirmwareUpdate firmwareUpdate = this.owner.updater;
        if (firmwareUpdate.enabled) {
            firmwareUpdate.logger.formatDebug(firmwareUpdate.logTag, "readState: " + state);
        }
        Observable result;
        if (state == FirmwareUpdateService.FirmwareUpdateState.IDLE) {
            int totalBytes = (int) this.owner.firmwareFile.length();
            FirmwareUpdate firmwareUpdate2 = this.owner.updater;
            if (firmwareUpdate2.enabled) {
                firmwareUpdate2.logger.formatDebug(firmwareUpdate2.logTag, "upload file: totalBytes:" + totalBytes);
            }
            // Shared with ProgressMapper, which adds each chunk's size to it across emissions.
            kotlin.jvm.internal.Ref.IntRef bytesCounter = new kotlin.jvm.internal.Ref.IntRef();
            bytesCounter.element = 0;
            long currentTimeMillis = System.currentTimeMillis();
            // A BehaviorSubject replays only its latest item to a late subscriber, since the write
            // below starts before the result is subscribed.
            io.reactivex.subjects.BehaviorSubject progressSubject = io.reactivex.subjects.BehaviorSubject.create();
            x1.m.b.i.c(progressSubject, "BehaviorSubject.create<R\u2026hPeripheral.SizeBytes>>()");
            UploadObserver uploadObserver = new UploadObserver(progressSubject);
            GattPeripheral peripheral = this.peripheralManager;
            FirmwareUpdateService service = FirmwareUpdateService.INSTANCE;
            // The write is subscribed here, inside invoke, not when the returned Observable is
            // subscribed; its items, completion and error reach progressSubject through
            // UploadObserver.
            peripheral.writeFile(FirmwareUpdateService.firmwareFileBuffer, this.owner.firmwareFile).subscribe(uploadObserver);
            this.owner.updater.disposables.add(uploadObserver);
            FirmwareUpdate firmwareUpdate3 = this.owner.updater;
            Objects.requireNonNull(firmwareUpdate3);
            UUID stateCharacteristic = FirmwareUpdateService.firmwareUpdateState;
            io.reactivex.Single readCharacteristic = peripheral.readIntValue(stateCharacteristic);
            Observable stateIndexes = peripheral.observeEnum(stateCharacteristic).map(StateIndexMapper.INSTANCE);
            RebootingFilter rebootingFilter = RebootingFilter.INSTANCE;
            // Turns state notifications into enum values, ends after the rebooting state that the
            // filter matches, resolves each through a characteristic read and wraps the result as Present.
            Observable observedStates = stateIndexes.takeUntil(rebootingFilter).flatMapMaybe(new StateMapper<>(firmwareUpdate3, readCharacteristic)).map(Required.Present::new);
            x1.m.b.i.c(observedStates, "peripheral.observeCharac\u2026 { Required.Present(it) }");
            // StateObserver and then IdleStateConsumer run as side effects on each observed state
            // before it joins the merge.
            Observable stateUpdates = observedStates.doOnNext(new StateObserver<>(1, this));
            IdleStateConsumer idleStateConsumer = new IdleStateConsumer<>(this);
            Observable observedUpdates = stateUpdates.doOnNext(idleStateConsumer);
            FirmwareUpdate firmwareUpdate4 = this.owner.updater;
            Objects.requireNonNull(firmwareUpdate4);
            // Writes request 9 (UPDATE_VIA_BUFFER_REQUEST) to the state characteristic and maps the
            // write status to an update state.
            io.reactivex.Single authorization = CommonExtensionsKt.mapSome(peripheral.writeEnum(stateCharacteristic, 9), AuthorizationStateMapper.INSTANCE);
            UpdateErrorLogger updateErrorLogger = new UpdateErrorLogger<>(this);
            io.reactivex.Single loggedAuthorization = authorization.doOnEvent(updateErrorLogger);
            ConnectedPredicate connectedPredicate = ConnectedPredicate.INSTANCE;
            // Only a Missing request result passes ConnectedPredicate, so a Present result is
            // logged but emits nothing; errors still reach the merge.
            io.reactivex.Maybe missingAuthorization = loggedAuthorization.filter(connectedPredicate);
            Observable states = observedUpdates.mergeWith(missingAuthorization);
            x1.m.b.i.c(states, "observeState(peripheral)\u2026                        )");
            ProgressMapper progressMapper = new ProgressMapper(this, currentTimeMillis, bytesCounter, totalBytes);
            x1.m.b.i.d(progressSubject, "$this$mapSome");
            x1.m.b.i.d(progressMapper, "func");
            Observable progress = progressSubject.map(it -> ((Required) it).map(progressMapper));
            x1.m.b.i.c(progress, "this.map {\n        it.map { func(it) }\n    }");
            // concatWith subscribes to the state stream only after progress completes, which
            // happens when the file write completes. So the request write and state notifications
            // begin after the upload, and a write error ends the result without them.
            result = progress.doOnNext(new StateObserver<>(0, this)).concatWith(states);
        } else {
            FirmwareUpdate firmwareUpdate5 = this.owner.updater;
            if (firmwareUpdate5.enabled) {
                firmwareUpdate5.logger.verbose(firmwareUpdate5.logTag, "uploadFile: illegal state " + state);
            }
            // Any state other than IDLE yields one Queued state and completes, with no write to
            // the device.
            Required.Present present = new Required.Present<>(FirmwareUpdate.State2.Waiting.Pending.Queued.INSTANCE);
            result = Observable.just(present);
        }
        x1.m.b.i.c(result, "if (it == FirmwareUpdate\u2026                        }");
        return result;
    }
}
