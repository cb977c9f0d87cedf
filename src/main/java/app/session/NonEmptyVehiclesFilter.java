/*
 * Maps an optional vehicle list to the boolean answer used by IsAddVehicleExplained.
 */
package app.session;

import app.optional.Required;
import io.reactivex.functions.Function;
import java.util.Collection;

/**
 * True for a present, non-empty list.
 */
public final class NonEmptyVehiclesFilter<T, R> implements Function {
    public static final NonEmptyVehiclesFilter INSTANCE = new NonEmptyVehiclesFilter<>();

    @Override
    public Object apply(Object o) {
        Required required = (Required) o;
        // Missing yields false, and so does a present empty collection. A present value that isn't
        // a Collection raises ClassCastException.
        return required instanceof Required.Present && !((Collection) ((Required.Present) required).value).isEmpty();
    }
}
