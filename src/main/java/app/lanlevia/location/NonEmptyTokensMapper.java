/*
 * Turns an ItemsOptional of charge tokens into a Boolean saying whether any token exists; the
 * presenter feeds the result into changeForToggle.
 */
package app.lanlevia.location;

import app.charging.session.ItemsOptional;
import io.reactivex.functions.Function;

public final class NonEmptyTokensMapper<T, R> implements Function {

    public static final NonEmptyTokensMapper instance = new NonEmptyTokensMapper<>();

    @Override
    public Object apply(Object obj) {
        ItemsOptional itemsOptional = (ItemsOptional) obj;

        x1.m.b.i.d(itemsOptional, "it");
        boolean z;
        // Present with an empty list gives false, just as Absent does, so only at least one item
        // gives true.
        if (itemsOptional instanceof ItemsOptional.Present) {
            z = (!((ItemsOptional.Present) itemsOptional).items.isEmpty());
        } else if (itemsOptional instanceof ItemsOptional.Absent) {
            z = false;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }

        return z;
    }
}
