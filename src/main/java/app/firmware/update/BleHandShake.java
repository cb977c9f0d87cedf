/*
 * Runs the Bluetooth hand shake that authorizes the paired peripheral with the stored
 * authentication token, and exposes it as a stream of PaymentEvent values. observeConnection
 * follows the stored token. For each value, PeripheralOwner either reports Expired when no token
 * is stored, or reads the device authorization state and hands it to AuthorizeFunction. The
 * logging flag, logger and tag set in the constructor are read by the other hand shake classes
 * through this object. The preferences store is also used to clear the token when authorization is
 * aborted.
 */
package app.firmware.update;

import app.ble.gatt.BluetoothPeripheral;
import app.ble.uuid.CharacteristicNames;
import app.chargepoint.usecase.ConnectionRepository;
import app.chargepoint.usecase.PaymentEvent;
import app.charging.repository.ChargingPreferencesRepository;
import app.common.state.MaybeRef;
import app.ext.common.CommonExtensionsKt;
import app.load.response.StrictFlags;

import com.brinobex.dev.ILogger;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Objects;


public final class BleHandShake implements ConnectionRepository {
    public final ChargingPreferencesRepository configurationLocalStore;
    public final boolean loggingEnabled;
    public final ILogger logger;
    public final String tag;

    public BleHandShake(ChargingPreferencesRepository configurationLocalStore) {
        x1.m.b.i.d(configurationLocalStore, "configurationLocalStore");
        this.configurationLocalStore = configurationLocalStore;
        // The flag is copied once here, so this instance keeps the value it saw at construction.
        this.loggingEnabled = StrictFlags.enabled;
        this.logger = CommonExtensionsKt.logger;
        this.tag = "BLEHandShake";
    }

    @Override // app.chargepoint.usecase.ConnectionRepository
    public Observable<PaymentEvent> observeConnection() {
        // The paired device is taken once per call, so a device paired later is not used by the
        // returned stream until observeConnection is called again.
        BluetoothPeripheral pairedDevice = BluetoothDeviceRegistry.INSTANCE.getPairedDevice();
        x1.m.b.i.b(pairedDevice);
        // switchMap drops the hand shake for the previous token whenever the store emits a new
        // value, and starts again with the new one.
        Observable observable = this.configurationLocalStore.observeAuthToken().switchMap(new PeripheralOwner(this, pairedDevice));
        x1.m.b.i.c(observable, "configurationLocalStore.\u2026          }\n            }");
        return observable;
    }

    // Maps the stored token to the hand shake events for the paired peripheral.
    public static final class PeripheralOwner implements Function {
        public final BleHandShake handShake;
        public final BluetoothPeripheral peripheral;

        public PeripheralOwner(BleHandShake handShake, BluetoothPeripheral peripheral) {
            this.handShake = handShake;
            this.peripheral = peripheral;
        }

        @Override // io.reactivex.functions.Function
        public Object apply(Object obj) {
            Observable observable;
            MaybeRef maybeRef = (MaybeRef) obj;
            x1.m.b.i.d(maybeRef, "cpTokenOptional");
            // With no stored token the hand shake ends at once with Expired.
            if (x1.m.b.i.a(maybeRef, MaybeRef.MaybeRefAbsent.INSTANCE)) {
                PaymentEvent.Terminal.Finished.Expired expired = PaymentEvent.Terminal.Finished.Expired.INSTANCE;
                observable = Observable.just(expired);
                x1.m.b.i.c(observable, "Observable.just(HandShak\u2026.Terminate.Error.NoToken)");
            } else if (maybeRef instanceof MaybeRef.Present) {
                BleHandShake bleHandShake = this.handShake;
                BluetoothPeripheral bluetoothPeripheral = this.peripheral;
                Objects.requireNonNull(bleHandShake);
                CharacteristicNames.AuthorizationService authorizationService = CharacteristicNames.AuthorizationService.INSTANCE;
                // Reads the current authorization state as an int and maps it to the enum by
                // ordinal through mapSome. The Required result then goes to AuthorizeFunction
                // together with the present token.
                observable = CommonExtensionsKt.mapSome(bluetoothPeripheral.readInt(CharacteristicNames.AuthorizationService.authorizationState), IntToAuthStateMapper.INSTANCE).flatMapObservable(new AuthorizeFunction<>(this, maybeRef));
                x1.m.b.i.c(observable, "readAuthorizationState(p\u2026                        }");
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            return observable;
        }
    }
}
