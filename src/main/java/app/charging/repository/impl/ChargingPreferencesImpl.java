/*
 * Stores charge-point preferences in SharedPreferences. The auth token lives in the encrypted
 * instance and everything else in the plain one. Each observe method defers a read of the stored
 * value until subscription and emits it once. It then concatenates a PublishRelay carrying later
 * saves, so a subscriber sees the current value followed by every change made through this object.
 * Save methods write with apply and then push the new value into the matching relay. The serial
 * has no relay and is read on demand. Writes made to the same preferences outside this class reach
 * a subscriber only when it subscribes again.
 */
package app.charging.repository.impl;

import android.content.SharedPreferences;

import app.charging.repository.ChargingPreferencesRepository;
import app.common.state.ChargePointAuthenticationToken;
import app.common.state.FirmwareVersion;
import app.common.state.MaybeRef;
import app.common.state.MaybeSerial;
import app.common.state.MaybeSlot;
import app.common.state.RfId;
import app.common.state.Serial;
import app.optional.Required;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.data.local.model.ChargePointAccessPreferenceEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.observable.ObservableDefer;
import io.reactivex.internal.operators.observable.ObservableJust;

import java.util.concurrent.Callable;

public final class ChargingPreferencesImpl implements ChargingPreferencesRepository {
    /**
     * Relays hold no value of their own; they carry only saves made after a subscriber reaches
     * them, and the initial value comes from the deferred read.
     */
    public final PublishRelay<ChargePointAccessPreferenceEntity> accessPreferenceRelay;
    public final SharedPreferences encryptedUserPrefs;
    public final PublishRelay<MaybeRef> authTokenRelay;
    public final PublishRelay<FirmwareVersion> firmwareVersionRelay;
    public final PublishRelay<MaybeSlot> selectedTokenRelay;
    public final SharedPreferences userPrefs;

    public ChargingPreferencesImpl(SharedPreferences userPrefs, SharedPreferences encryptedUserPrefs) {
        this.userPrefs = userPrefs;
        this.encryptedUserPrefs = encryptedUserPrefs;
        this.accessPreferenceRelay = PublishRelay.create();
        this.selectedTokenRelay = PublishRelay.create();
        this.authTokenRelay = PublishRelay.create();
        this.firmwareVersionRelay = PublishRelay.create();
    }

    @Override
    public Observable<ChargePointAccessPreferenceEntity> observeAccessPreference() {
        // Deferring means the stored string is read at subscribe time, not when the Observable is
        // built. concatWith subscribes to the relay only after that single stored value completes.
        Observable observable = new ObservableDefer(new Callable() {
            @Override
            public Object call() {
                // When nothing is stored, the default is the PlugObreNex value.
                String string = userPrefs.getString("com.seldavio.home_charging.cp.access.preferences",
                        ChargePointAccessPreferenceEntity.PlugObreNex.getValue());
                // The stored string is converted back to the entity through the companion lookup,
                // the reverse of the getValue used when saving.
                return Observable.just(ChargePointAccessPreferenceEntity.Companion.getChargePointAccessPreference(string));
            }
        }).concatWith(this.accessPreferenceRelay);
        return observable;
    }

    @Override
    public Completable storeFirmwareVersion(final FirmwareVersion firmwareVersion) {
        // The write and the relay emission happen only when the returned Completable is
        // subscribed; if it is never subscribed, nothing is stored.
        CompletableFromAction completable = new CompletableFromAction(new Action() {
            @Override
            public void run() {
                SharedPreferences.Editor edit = userPrefs.edit();
                // Stored under the same key that observeFirmwareVersion tests with contains.
                edit.putString("com.seldavio.home_charging.firmware_version", firmwareVersion.value);
                edit.apply();
                // Emitted after apply, which updates the in-memory preferences at once, so a
                // subscriber that resubscribes in response reads the new version.
                firmwareVersionRelay.accept(firmwareVersion);
            }
        });
        return completable;
    }

    @Override
    public void saveSerial(Serial serial) {
        // No relay is notified here; getChargerSerial reads the value fresh on each call.
        SharedPreferences.Editor edit = this.userPrefs.edit();
        edit.putString("com.seldavio.home_charging.cp_serial", serial.value);
        edit.apply();
    }

    @Override
    public Observable<Required<FirmwareVersion>> observeFirmwareVersion() {
        // Relay values are wrapped as Present by FirmwareVersionMapper, because each save carries
        // an actual version.
        Observable observable = new ObservableDefer(new Callable() {
            @Override
            public Object call() {
                ObservableJust just;
                // contains separates a never-stored version (Missing) from a stored one, so any
                // stored string, whatever its content, becomes Present.
                if (userPrefs.contains("com.seldavio.home_charging.firmware_version")) {
                    String string = userPrefs.getString("com.seldavio.home_charging.firmware_version", null);
                    just = new ObservableJust<>(new Required.Present<>(new FirmwareVersion(string)));
                } else {
                    just = new ObservableJust<>(Required.Missing.INSTANCE);
                }
                return just;
            }
        }).concatWith(this.firmwareVersionRelay.map(FirmwareVersionMapper.INSTANCE));
        return observable;
    }

    @Override
    public Observable<MaybeRef> observeAuthToken() {
        Observable observable = new ObservableDefer(new Callable() {
            @Override
            public Object call() {
                // Read from the encrypted preferences, unlike every other key in this class.
                String string = encryptedUserPrefs.getString("com.seldavio.home_charging.auth_charge_token", null);
                // Both null (never stored, or removed by saveAuthToken) and an empty string map to
                // MaybeRefAbsent.
                MaybeRef maybeRef = (string == null || string.length() == 0) ? MaybeRef.MaybeRefAbsent.INSTANCE
                        : new MaybeRef.Present(new ChargePointAuthenticationToken(string));
                return new ObservableJust<>(maybeRef);
            }
        }).concatWith(this.authTokenRelay);
        return observable;
    }

    @Override
    public void saveAccessPreference(ChargePointAccessPreferenceEntity chargePointAccessPreferenceEntity) {
        SharedPreferences.Editor edit = this.userPrefs.edit();
        // Stores the entity's string value, which observeAccessPreference converts back into the
        // entity.
        edit.putString("com.seldavio.home_charging.cp.access.preferences", chargePointAccessPreferenceEntity.getValue());
        edit.apply();
        this.accessPreferenceRelay.accept(chargePointAccessPreferenceEntity);
    }

    @Override
    public void saveSelectedToken(RfId rfId) {
        SharedPreferences.Editor edit = this.userPrefs.edit();
        // Only the raw value is stored; observeSelectedToken rebuilds the RfId from it.
        edit.putString("com.seldavio.home_charging.selected_charge_token", rfId.value);
        edit.apply();
        // This save always emits Present; subscribers see MaybeSlotAbsent only from the initial
        // read of a missing or empty stored value.
        this.selectedTokenRelay.accept(new MaybeSlot.Present(rfId));
    }

    @Override
    public void saveAuthToken(ChargePointAuthenticationToken chargePointAuthenticationToken) {
        // A null token removes the key instead of storing it, and subscribers get MaybeRefAbsent,
        // which is the same result a fresh observeAuthToken read would give.
        if (chargePointAuthenticationToken != null) {
            SharedPreferences.Editor edit = this.encryptedUserPrefs.edit();
            edit.putString("com.seldavio.home_charging.auth_charge_token", chargePointAuthenticationToken.value);
            edit.apply();
            this.authTokenRelay.accept(new MaybeRef.Present(chargePointAuthenticationToken));
            return;
        }
        SharedPreferences.Editor edit2 = this.encryptedUserPrefs.edit();
        edit2.remove("com.seldavio.home_charging.auth_charge_token");
        edit2.apply();
        this.authTokenRelay.accept(MaybeRef.MaybeRefAbsent.INSTANCE);
    }

    @Override
    public Observable<MaybeSlot> observeSelectedToken() {
        Observable observable = new ObservableDefer(new Callable() {
            @Override
            public Object call() {
                String string = userPrefs.getString("com.seldavio.home_charging.selected_charge_token", null);
                // As with the auth token, a null or empty string gives MaybeSlotAbsent.
                MaybeSlot maybeSlot = (string == null || string.length() == 0) ? MaybeSlot.MaybeSlotAbsent.INSTANCE
                        : new MaybeSlot.Present(new RfId(string));
                return new ObservableJust<>(maybeSlot);
            }
        }).concatWith(this.selectedTokenRelay);
        return observable;
    }

    @Override
    public MaybeSerial getChargerSerial() {
        String string = this.userPrefs.getString("com.seldavio.home_charging.cp_serial", null);
        // A missing key and an empty value both give MaybeSerialAbsent.
        if (string == null || string.length() == 0) {
            return MaybeSerial.MaybeSerialAbsent.INSTANCE;
        }
        return new MaybeSerial.Present(new Serial(string));
    }
}
