/*
 * Supplies the charger serial as a single RxJava result, and prefers the copy kept in the charging
 * preferences store. When the store reports the serial as absent, it calls the activation
 * endpoint, turns the response into a SerialResult and writes any usable serial back to the store.
 * When a serial is present, it is returned at once and no network call is made.
 */
package app.repository;

import app.common.state.MaybeSerial;
import app.common.state.Serial;
import app.common.state.SerialResult;
import app.network.convert.ApiResponse;
import app.backend.api.ChargerActivationApi;
import app.charging.repository.ChargingPreferencesRepository;
import app.ext.common.CommonExtensionsKt;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import com.brinobex.data.backend.response.ChargePointSerialsResponse;
import io.reactivex.functions.Function;
import java.util.Objects;

public final class ChargePointSerialsRepository implements app.items.query.ChargePointSerialsRepository {
    public final ChargerActivationApi endpoint;
    public final ChargingPreferencesRepository chargePointConfigurationStore;
    /**
     * Passed unchanged to networkCall for the activation request.
     */
    public final Optional<SchedulerProvider> schedulers;

    public ChargePointSerialsRepository(ChargerActivationApi endpoint, ChargingPreferencesRepository chargePointConfigurationLocalStore, Optional<SchedulerProvider> schedulers) {
        this.endpoint = endpoint;
        this.chargePointConfigurationStore = chargePointConfigurationLocalStore;
        this.schedulers = schedulers;
    }

    /**
     * Returns the locally stored serial, or fetches the activated serials and stores the first non-blank one.
     */
    @Override
    public io.reactivex.Single<SerialResult> fetchSerials() {
        // The store is read when fetchSerials is called, not when the returned Single is
        // subscribed.
        MaybeSerial maybeSerial = chargePointConfigurationStore.getChargerSerial();

        io.reactivex.Single t;
        if (Objects.equals(maybeSerial, MaybeSerial.MaybeSerialAbsent.INSTANCE)) {
            t = CommonExtensionsKt.mapResponse(CommonExtensionsKt.networkCall(endpoint.getActivatedSerials(), schedulers)).map(new Function() {
                @Override
                public Object apply(Object obj) {
                    ApiResponse response = (ApiResponse) obj;
                    SerialResult result;
                    if (response instanceof ApiResponse.SuccessResponse) {
                        // Reduces the serials list to one string with x1.i.l.o; a null result, or
                        // one for which x1.r.h.j returns true, counts as no usable serial.
                        String s = x1.i.l.o(((ChargePointSerialsResponse) ((ApiResponse.SuccessResponse) response).body).getSerials());
                        if (s != null && !x1.r.h.j(s)) {
                            Serial serial = new Serial(s);
                            // Saving happens inside the map step, so it runs only when the Single
                            // is subscribed and the call succeeds with a usable serial.
                            chargePointConfigurationStore.saveSerial(serial);
                            result = new SerialResult.Success(serial);
                        } else {
                            // A successful call without a usable serial is reported as loading,
                            // not as an error.
                            result = SerialResult.SerialResultLoading.INSTANCE;
                        }
                    } else {
                        // Every non-success response, whatever its kind, becomes the same error
                        // result.
                        result = SerialResult.SerialResultError.INSTANCE;
                    }
                    return result;
                }
            });
        } else {
            // MaybeSerial must be either the absent instance or Present; any other value makes
            // fetchSerials throw instead of returning a Single.
            if (!(maybeSerial instanceof MaybeSerial.Present)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            SerialResult.Success success = new SerialResult.Success(((MaybeSerial.Present) maybeSerial).getValue());
            t = io.reactivex.Single.just(success);
        }
        return t;
    }
}
