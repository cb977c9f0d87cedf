/*
 * Wraps a PublishRelay as a one-argument Kotlin function that forwards String values into it.
 */
package app.ui.holders;

import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class StringRelayFunction extends FunctionReferenceImpl implements Function1 {
    @Override
    public Unit invoke(Object value) {
        // The cast makes any non-String argument throw ClassCastException before the relay sees
        // it; null passes the cast.
        String s = (String) value;
        ((PublishRelay) receiver).accept(s);
        return Unit.INSTANCE;
    }

    public StringRelayFunction(PublishRelay relay) {
        super(1, relay, PublishRelay.class, "accept", "accept(Ljava/lang/Object;)V", 0);
    }
}
