/*
 * Wraps a string in a FirmwareVersion without parsing or validating it.
 */
package app.repository;

import app.common.state.FirmwareVersion;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringToIdMapper extends Lambda<FirmwareVersion> implements Function1<String, FirmwareVersion> {
    public final static StringToIdMapper INSTANCE = new StringToIdMapper();

    @Override
    public final FirmwareVersion invoke(String it) {
        return new FirmwareVersion(it);
    }

    public StringToIdMapper() {
        super(1);
    }
}
