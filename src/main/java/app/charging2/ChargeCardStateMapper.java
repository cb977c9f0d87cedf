/*
 * Acts as an Rx Function through the shared INSTANCE. It casts its raw input to Required, casts a
 * Present's value to ChargerState.Present, and maps the Missing singleton to ChargerState.Missing.
 */
package app.charging2;

import app.charging.session.ChargerState;
import app.optional.Required;
import io.reactivex.functions.Function;

/**
 * Turns the session's charge card lookup into the card state the session view shows: the card
 * itself when present, Missing otherwise.
 */
public final class ChargeCardStateMapper<T, R> implements Function {
    public static final ChargeCardStateMapper INSTANCE = new ChargeCardStateMapper<>();

    @Override
    public Object apply(Object obj) {
        Required required = (Required) obj;
        x1.m.b.i.d(required, "it");
        if (required instanceof Required.Present) {
            return (ChargerState.Present) ((Required.Present) required).value;
        } else if (x1.m.b.i.a(required, Required.Missing.INSTANCE)) {
            return ChargerState.Missing.INSTANCE;
        } else {
            // Any other Required case throws NoWhenBranchMatchedException, as a Kotlin when with
            // no else branch would.
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
