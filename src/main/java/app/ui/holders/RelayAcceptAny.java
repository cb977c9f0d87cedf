/*
 * Wraps a PublishRelay as a one-argument Kotlin function that calls accept with each argument and
 * returns Unit. This lets relay forwarding be passed wherever a Function1 is expected.
 */
package app.ui.holders;

import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RelayAcceptAny extends FunctionReferenceImpl implements Function1 {
    public RelayAcceptAny(PublishRelay publishRelay) {
        super(1, publishRelay, PublishRelay.class, "accept", "accept(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Unit invoke(Object obj) {
        ((PublishRelay) this.receiver).accept(obj);
        return Unit.INSTANCE;
    }
}
