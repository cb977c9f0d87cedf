/*
 * A Kotlin function reference of arity 1 bound to one PublishRelay as its receiver, so that
 * relay's accept can be passed where a function value is expected.
 */
package app.charging2;

import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to the page-request relay's accept method, for the list positions the view
 * asks a next page for.
 */
public final class PublishRelayIntAccept extends FunctionReferenceImpl implements Function1 {
    public PublishRelayIntAccept(PublishRelay receiver) {
        super(1, receiver, PublishRelay.class, "accept", "accept(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        // The cast makes any non-Integer argument fail with ClassCastException before it reaches
        // the relay. The result is always Unit.
        Integer position = (Integer) value;
        ((PublishRelay) this.receiver).accept(position);
        return Unit.INSTANCE;
    }
}
