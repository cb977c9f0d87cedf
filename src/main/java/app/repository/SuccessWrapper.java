/*
 * Wraps each SessionEvent in a new Required.Present, lifting a stream of events into the Required
 * type. An input of another type fails the cast.
 */
package app.repository;

import app.chargepoint.usecase.SessionStreamSource.SessionEvent;
import app.optional.Required;
import io.reactivex.functions.Function;

import x1.m.b.i;

public final class SuccessWrapper<T, R> implements Function {
    public static final SuccessWrapper INSTANCE = new SuccessWrapper<>();

    @Override
    public Object apply(Object o) {
        SessionEvent sessionState = (SessionEvent) o;
        i.d(sessionState, "it");

        return new Required.Present<>(sessionState);
    }
}
