/*
 * Kotlin function reference to PublishRelay.accept. invoke pushes its argument into the relay
 * given at construction and returns Unit, so the relay can be passed wherever a Function1 is
 * expected.
 */
package app.presentation;

import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RelayAcceptor extends FunctionReferenceImpl implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Object obj) {
        ((PublishRelay) this.receiver).accept(obj);
        return Unit.INSTANCE;
    }

    public RelayAcceptor(PublishRelay publishRelay) {
        super(1, publishRelay, PublishRelay.class, "accept", "accept(Ljava/lang/Object;)V", 0);
    }
}
