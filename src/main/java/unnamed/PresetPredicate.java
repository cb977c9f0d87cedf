/*
 * Three shared Optional filters for RxJava streams, picked by the selector. Selectors 0 and 2 pass
 * only Optional.Some values. Selector 1 ignores what the Optional holds and passes only while
 * BluetoothDeviceRegistry has no authorized device, and any other selector throws.
 */
package unnamed;

import app.firmware.update.BluetoothDeviceRegistry;
import app.optional.Optional;
import io.reactivex.functions.Predicate;

public final class PresetPredicate<T> implements Predicate {
    /**
     * PAYMENT_ITEM_FILTER and PAYMENT_TYPE_FILTER use selectors 0 and 2 and test the same thing.
     */
    public static final PresetPredicate PAYMENT_ITEM_FILTER = new PresetPredicate(0);
    public static final PresetPredicate PAYMENT_TYPE_FILTER = new PresetPredicate(2);
    public static final PresetPredicate SESSION_FREE_FILTER = new PresetPredicate(1);
    public final int selector;

    public PresetPredicate(int i) {
        this.selector = i;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.selector;
        if (i != 0) {
            boolean z = true;
            if (i != 1) {
                if (i != 2) {
                    // Only selectors 0 to 2 are valid.
                    throw null;
                }
                Optional optional = (Optional) obj;
                x1.m.b.i.d(optional, "it");
                return optional instanceof Optional.Some;
            }
            x1.m.b.i.d((Optional) obj, "it");
            // The registry is checked on each test call, so the result follows its current state.
            if (BluetoothDeviceRegistry.INSTANCE.getAuthorizedDevice() == null) {
                return z;
            }
            return false;
        }
        Optional optional2 = (Optional) obj;
        x1.m.b.i.d(optional2, "it");
        return optional2 instanceof Optional.Some;
    }
}
