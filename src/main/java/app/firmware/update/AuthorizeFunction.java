/*
 * Runs the authorization step of the Bluetooth hand shake for one peripheral and one token, and
 * turns the authorization state read from the device into a stream of PaymentEvent values. If the
 * device already reports AUTHORIZED, it emits Dormant at once. Otherwise it writes the token and
 * hands the write result to HandShakeFlow, which watches authorization state notifications and
 * sends the authorization request. Every emitted event passes HandShakeSuccessConsumer, which
 * records the peripheral as authorized when the event is Dormant. BleHandShake.PeripheralOwner
 * creates one instance for each present token it receives.
 */
package app.firmware.update;

import app.ble.gatt.BluetoothPeripheral;
import app.ble.uuid.CharacteristicNames;
import app.chargepoint.usecase.PaymentEvent;
import app.common.state.ChargePointAuthenticationToken;
import app.common.state.MaybeRef;
import app.optional.Required;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;


public final class AuthorizeFunction<T, R> implements Function {
    /**
     * Supplies the BleHandShake used for logging and the peripheral to talk to.
     * HandShakeSuccessConsumer also reads the peripheral through this field.
     */
    public final BleHandShake.PeripheralOwner owner;
    /**
     * Must hold a MaybeRef.Present, because the not-yet-authorized path casts it without checking.
     */
    public final MaybeRef token;

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Observable observable;
        boolean isAuthorized;
        Required required = (Required) obj;
        x1.m.b.i.d(required, "it");
        // A Missing read result leaves this false, so a state that could not be read is treated as
        // not authorized and the token is written.
        boolean alreadyAuthorized = false;
        if (required instanceof Required.Present) {
            if (((Required.Present) required).value == CharacteristicNames.AuthorizationService.AuthorizationState.AUTHORIZED) {
                isAuthorized = true;
            } else {
                isAuthorized = false;
            }
            alreadyAuthorized = isAuthorized;
        } else if (!x1.m.b.i.a(required, Required.Missing.INSTANCE)) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        if (alreadyAuthorized) {
            BleHandShake.PeripheralOwner peripheralOwner = this.owner;
            BleHandShake bleHandShake = peripheralOwner.handShake;
            if (bleHandShake.loggingEnabled) {
                bleHandShake.logger.formatWarn(bleHandShake.tag, "already authorized, skipping");
            }
            PaymentEvent.Terminal.Dormant dormant = PaymentEvent.Terminal.Dormant.INSTANCE;
            // Dormant is the event HandShakeSuccessConsumer treats as success, so the registry is
            // also updated on this skip path.
            observable = Observable.just(dormant);
            x1.m.b.i.c(observable, "Observable.just(HandShakeEvent.Terminate.Success)");
        } else {
            BleHandShake.PeripheralOwner peripheralOwner2 = this.owner;
            BleHandShake bleHandShake2 = peripheralOwner2.handShake;
            BluetoothPeripheral bluetoothPeripheral = peripheralOwner2.peripheral;
            ChargePointAuthenticationToken authToken = ((MaybeRef.Present) this.token).getValue();
            Objects.requireNonNull(bleHandShake2);
            CharacteristicNames.AuthorizationService authorizationService = CharacteristicNames.AuthorizationService.INSTANCE;
            Single writeToken = bluetoothPeripheral.writeString(CharacteristicNames.AuthorizationService.writeToken, authToken.value);
            UUID authorizationState = CharacteristicNames.AuthorizationService.authorizationState;
            // Each notification is turned into an enum value and then into at most one event. If
            // no notification arrives within 11 seconds of subscribing or of the previous one, the
            // stream fails with a TimeoutException.
            Observable authorizationEvents = bluetoothPeripheral.observeInt(authorizationState).map(IndexToAuthState.INSTANCE).timeout(11L, TimeUnit.SECONDS).flatMapMaybe(HandShakeEventMapper.INSTANCE);
            x1.m.b.i.c(authorizationEvents, "peripheral.observeCharac\u2026          }\n            }");
            // Writes the value 1 to the same authorization state characteristic. HandShakeFlow
            // uses this write's result only after the token write has succeeded.
            Single requestAuthorization = bluetoothPeripheral.writeRequest(authorizationState, 1);
            // The token write result decides what follows. HandShakeFlow gets it as a Required and
            // either starts watching and requesting, or reports Cancelled.
            observable = writeToken.flatMapObservable(new HandShakeFlow<>(bleHandShake2, authorizationEvents, requestAuthorization));
            x1.m.b.i.c(observable, "writeToken\n            .\u2026          }\n            }");
        }
        HandShakeSuccessConsumer handShakeSuccessConsumer = new HandShakeSuccessConsumer<>(this);
        Consumer<Object> emptyConsumer = v1.c.i0.b.a.d;
        Action emptyAction = v1.c.i0.b.a.c;
        // Success is recorded as a side effect of each Dormant event, whichever branch produced
        // it.
        return observable.doOnNext(handShakeSuccessConsumer);
    }

    public AuthorizeFunction(BleHandShake.PeripheralOwner peripheralOwner, MaybeRef maybeRef) {
        this.owner = peripheralOwner;
        this.token = maybeRef;
    }
}
