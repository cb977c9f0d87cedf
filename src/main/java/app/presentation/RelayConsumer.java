/*
 * Kotlin function object that passes each value to PublishRelay.accept on the relay given at
 * construction and returns Unit. The super call records it as a bound reference to that accept
 * method.
 */
package app.presentation;

import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RelayConsumer extends FunctionReferenceImpl implements Function1 {
    public RelayConsumer(PublishRelay publishRelay) {
        super(1, publishRelay, PublishRelay.class, "accept", "accept(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Unit invoke(Object obj) {
        ((PublishRelay) this.receiver).accept(obj);
        return Unit.INSTANCE;
    }
}
