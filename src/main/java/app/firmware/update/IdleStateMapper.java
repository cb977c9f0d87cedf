package app.firmware.update;

import app.optional.Required;

/**
 * Ignores its input and always maps to the Scheduled pending state.
 */
public final class IdleStateMapper<T, R> implements v1.c.h0.k {
    public static final IdleStateMapper INSTANCE = new IdleStateMapper<>();

    @Override // v1.c.h0.k
    public Object apply(Object obj) {
        x1.m.b.i.d((Required) obj, "it");
        return FirmwareUpdate.State2.Waiting.Pending.Scheduled.INSTANCE;
    }
}
