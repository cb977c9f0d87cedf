/*
 * Ignores the Required value it receives and returns the Scheduled pending state. StateMapper uses
 * it to turn the value of its source Single into Scheduled.
 */
package app.firmware.update;

import app.optional.Required;
import io.reactivex.functions.Function;

public final class IdleStateMapper<T, R> implements Function {
    public static final IdleStateMapper INSTANCE = new IdleStateMapper<>();

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        x1.m.b.i.d((Required) obj, "it");
        return FirmwareUpdate.State2.Waiting.Pending.Scheduled.INSTANCE;
    }
}
