/*
 * Maps a UsedEvse to its evse field and discards the rest of the value.
 */
package app.session;

import io.reactivex.functions.Function;

public final class ExtractPayload<T, R> implements Function {
    public static final ExtractPayload INSTANCE = new ExtractPayload<>();

    @Override
    public Object apply(Object o) {
        UsedEvse it = (UsedEvse) o;
        x1.m.b.i.d(it, "it");
        return it.evse;
    }
}
