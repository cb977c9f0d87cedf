/*
 * A function reference of arity 1 bound to one PublishRelay, so Kotlin code can pass the relay's
 * accept as a plain function value.
 */
package app.charging2;

import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to the relay's accept method: every value clicked in the view goes on to the
 * relay as it is.
 */
public final class RelayAcceptFunction extends FunctionReferenceImpl implements Function1 {
    public RelayAcceptFunction(PublishRelay receiver) {
        super(1, receiver, PublishRelay.class, "accept", "accept(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        ((PublishRelay) this.receiver).accept(value);
        // accept returns nothing, so Unit is returned to satisfy Function1. Values of any type
        // reach the relay without a cast.
        return Unit.INSTANCE;
    }
}
