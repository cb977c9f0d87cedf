/*
 * Kotlin function reference to PublishRelay.accept. The relay is the bound receiver, and each
 * invoke pushes its argument into that relay and returns Unit.
 */
package app.charging2;

import app.presentation.ProfileView;
import com.jakewharton.rxrelay2.PublishRelay;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RelayAcceptAdapter extends FunctionReferenceImpl implements Function1 {
    public RelayAcceptAdapter(PublishRelay publishRelay) {
        super(1, publishRelay, PublishRelay.class, "accept", "accept(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Unit invoke(Object choice) {
        ((PublishRelay) this.receiver).accept(choice);
        return Unit.INSTANCE;
    }
}
