/*
 * Wraps each FirmwareVersion in Required.Present. ChargingPreferencesImpl maps its firmware relay
 * through the shared INSTANCE, so saved versions have the same shape as a stored read.
 */
package app.charging.repository.impl;

import app.common.state.FirmwareVersion;
import app.optional.Required;

import io.reactivex.functions.Function;

public final class FirmwareVersionMapper<T, R> implements Function<FirmwareVersion, Required<FirmwareVersion>> {
    public static final FirmwareVersionMapper INSTANCE = new FirmwareVersionMapper();

    @Override
    public final Required.Present<FirmwareVersion> apply(FirmwareVersion firmwareVersion) {
        return new Required.Present<>(firmwareVersion);
    }
}
