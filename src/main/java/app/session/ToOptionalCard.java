/*
 * Reduces an optional list of cards to one ChargerState, which is Present, Loading or Missing.
 */
package app.session;

import app.charging.session.ChargerState;
import app.charging.session.ItemsOptional;
import io.reactivex.functions.Function;

public final class ToOptionalCard<T, R> implements Function {
    public static final ToOptionalCard INSTANCE = new ToOptionalCard<>();

    @Override
    public Object apply(Object o) {
        ItemsOptional it = (ItemsOptional) o;
        x1.m.b.i.d(it, "it");
        ChargerState state;
        if (it instanceof ItemsOptional.Present) {
            // First card of the list, or Loading when the list is empty
            state = (ChargerState.Present) x1.i.l.o(((ItemsOptional.Present) it).items);
            if (state == null) {
                state = ChargerState.Loading.INSTANCE;
            }
        } else {
            // Any ItemsOptional other than Present becomes Missing, which keeps an absent list
            // apart from an empty one, because an empty list gives Loading.
            state = ChargerState.Missing.INSTANCE;
        }
        return state;
    }
}
