/*
 * RxJava Function that unwraps the GattFrame held in an Optional; modes 0 and 1 run identical code
 * and are shared as first and second. The input is cast to Optional.Some, so a None value throws
 * ClassCastException, and the stream feeding this mapper must carry only Some values.
 */
package unnamed;

import app.ble.gatt.frame.GattFrame;
import app.optional.Optional;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class OptionValueMapper<T, R> implements Function {
    public final int mode;
    public static final OptionValueMapper first = new OptionValueMapper<>(0);
    public static final OptionValueMapper second = new OptionValueMapper<>(1);

    @Override
    public final Object apply(Object object) {
        GattFrame gattFrame;
        switch (this.mode) {
            case 0: {
                Optional<GattFrame> optional = (Optional<GattFrame>) object;
                // A null input throws NullPointerException here, before the cast.
                Intrinsics.checkNotNullParameter(optional, "it");
                gattFrame = (GattFrame) ((Optional.Some) optional).value;
                break;
            }
            case 1: {
                Optional<GattFrame> optional = (Optional<GattFrame>) object;
                Intrinsics.checkNotNullParameter(optional, "it");
                gattFrame = (GattFrame) ((Optional.Some) optional).value;
                break;
            }
            default:
                // Reached only by an instance built directly with a mode other than 0 or 1.
                throw null;
        }
        return gattFrame;
    }

    public OptionValueMapper(int n) {
        this.mode = n;
    }
}
