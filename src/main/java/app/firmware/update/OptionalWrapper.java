/*
 * Wraps a FirmwareUpdate state in Required.Present, giving it the shape AuthEventMapper accepts,
 * where a present value is matched by its type.
 */
package app.firmware.update;

import app.optional.Required;
import io.reactivex.functions.Function;

public final class OptionalWrapper<T, R> implements Function {
    public static final OptionalWrapper INSTANCE = new OptionalWrapper<>();

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        FirmwareUpdate.State2 state2 = (FirmwareUpdate.State2) obj;
        x1.m.b.i.d(state2, "it");
        return new Required.Present<>(state2);
    }
}
