/*
 * Kotlin function reference that forwards each value it receives to a BehaviorRelay's accept. A
 * Millis stream can then feed the relay, which replays the latest value.
 */
package app.business.details;

import com.jakewharton.rxrelay2.BehaviorRelay;

import app.time.duration.Millis;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RelayAcceptFunction extends FunctionReferenceImpl implements Function1 {

    @Override
    public Unit invoke(final Object o) {
        // A non-Millis argument throws ClassCastException before anything reaches the relay.
        final Millis millis = (Millis) o;
        ((BehaviorRelay) this.receiver).accept(millis);
        return Unit.INSTANCE;
    }

    public RelayAcceptFunction(final BehaviorRelay receiver) {
        // Stores the relay as receiver and describes the referenced method as BehaviorRelay.accept
        // with one argument.
        super(1, receiver, BehaviorRelay.class, "accept", "accept(Ljava/lang/Object;)V", 0);
    }
}
