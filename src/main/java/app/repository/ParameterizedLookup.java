/*
 * Maps an id string to the owner's availability lookup by EVSE id. It passes the backend provider
 * id taken from a new BackendProvider instance, and schedulers are applied using the holder's
 * value.
 */
package app.repository;

import app.charging.session.BackendProvider;
import app.ext.common.CommonExtensionsKt;

import io.reactivex.functions.Function;

/**
 * Runs the owner's lookup for the given string with the backend provider id
 */
public final class ParameterizedLookup<T, R> implements Function {
    public final ChargeSessionHolder source;

    @Override
    public Object apply(Object o) {
        String it = (String) o;
        return CommonExtensionsKt.applySchedulers(source.owner.availabilityEndpoint.getLocationsByEvseId(it, new BackendProvider.brinoBex().getBackendProviderId()), source.value);
    }

    public ParameterizedLookup(ChargeSessionHolder chargeSessionHolder) {
        this.source = chargeSessionHolder;
    }
}
