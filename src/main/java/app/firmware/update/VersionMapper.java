/*
 * Maps any version string to the single Waiting.Ready state. The string's content never affects
 * the result, so the stateless shared INSTANCE can be reused.
 */
package app.firmware.update;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VersionMapper extends Lambda<FirmwareUpdate.State2.Waiting.Ready> implements Function1<String, FirmwareUpdate.State2.Waiting.Ready> {

    public static final VersionMapper INSTANCE = new VersionMapper();

    public VersionMapper() {
        super(1);
    }

    @Override
    public FirmwareUpdate.State2.Waiting.Ready invoke(String version) {
        x1.m.b.i.d(version, "version");
        return FirmwareUpdate.State2.Waiting.Ready.INSTANCE;
    }
}
