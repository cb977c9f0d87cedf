/*
 * Declares the charge-point preferences: access preference, firmware version, charger serial,
 * selected token and auth token. The observe methods return streams and most saves are plain void
 * calls. The firmware version is stored through a Completable, and the serial is read
 * synchronously through getChargerSerial.
 */
package app.charging.repository;

import app.common.state.ChargePointAuthenticationToken;
import app.common.state.FirmwareVersion;
import app.common.state.MaybeRef;
import app.common.state.MaybeSerial;
import app.common.state.MaybeSlot;
import app.common.state.RfId;
import app.common.state.Serial;
import app.optional.Required;

import com.brinobex.data.local.model.ChargePointAccessPreferenceEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface ChargingPreferencesRepository {
    Observable<ChargePointAccessPreferenceEntity> observeAccessPreference();

    Completable storeFirmwareVersion(FirmwareVersion firmwareVersion);

    void saveSerial(Serial serial);

    /**
     * Required lets a subscriber tell a stored firmware version apart from none stored, as
     * ChargingPreferencesImpl does with a contains check.
     */
    Observable<Required<FirmwareVersion>> observeFirmwareVersion();

    Observable<MaybeRef> observeAuthToken();

    void saveAccessPreference(ChargePointAccessPreferenceEntity chargePointAccessPreferenceEntity);

    void saveSelectedToken(RfId rfId);

    void saveAuthToken(ChargePointAuthenticationToken chargePointAuthenticationToken);

    Observable<MaybeSlot> observeSelectedToken();

    MaybeSerial getChargerSerial();
}
