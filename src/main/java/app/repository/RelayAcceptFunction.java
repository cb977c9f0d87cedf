/*
 * Wraps a PublishRelay's accept as a Kotlin one-argument function, so refresh can publish each
 * fetched account list through a FunctionInvokingConsumer.
 */
package app.repository;

import app.charging.session.Result2;
import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to the relay's accept method.
 */
public final class RelayAcceptFunction extends FunctionReferenceImpl implements Function1 {
    public RelayAcceptFunction(PublishRelay relay) {
        super(1, relay, PublishRelay.class, "accept", "accept(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Unit invoke(Object o) {
        // An input that is not a Result2 fails with ClassCastException before it reaches the
        // relay.
        Result2 result = (Result2) o;
        ((PublishRelay) this.receiver).accept(result);
        return Unit.INSTANCE;
    }
}
