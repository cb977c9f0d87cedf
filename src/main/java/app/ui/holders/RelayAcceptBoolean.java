/*
 * Wraps a PublishRelay as a Kotlin Function1 like RelayAcceptAny, but casts each argument to
 * Boolean first. A non-Boolean argument throws ClassCastException before it reaches the relay.
 */
package app.ui.holders;

import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RelayAcceptBoolean extends FunctionReferenceImpl implements Function1 {
    public RelayAcceptBoolean(PublishRelay publishRelay) {
        super(1, publishRelay, PublishRelay.class, "accept", "accept(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Unit invoke(Object value) {
        Boolean p1 = (Boolean) value;
        ((PublishRelay) this.receiver).accept(p1);
        return Unit.INSTANCE;
    }
}
