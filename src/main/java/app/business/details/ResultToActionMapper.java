/*
 * Turns an optional vehicle into a screen state: a Some becomes State2.Some holding its value cast
 * to MyVehicle, and every other Optional becomes Failed, so an absent vehicle is shown as the
 * failed state.
 */
package app.business.details;

import app.charging.session.MyVehicle;
import app.optional.Optional;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ResultToActionMapper<T, R> implements Function<Optional<MyVehicle>, MoreViewModel.State2> {
    public static final ResultToActionMapper INSTANCE = new ResultToActionMapper<>();

    @Override
    public MoreViewModel.State2 apply(Optional<MyVehicle> optional) {
        Optional<MyVehicle> optional2 = optional;
        Intrinsics.checkParameterIsNotNull(optional2, "it");
        if (optional2 instanceof Optional.Some) {
            return new MoreViewModel.State2.Some((MyVehicle) ((Optional.Some) optional2).value);
        }
        return MoreViewModel.State2.Failed.INSTANCE;
    }
}
