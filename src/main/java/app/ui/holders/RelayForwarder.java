package app.ui.holders;

import com.jakewharton.rxrelay2.PublishRelay;

import app.ui.holders.LabelInputHolder.LabelInputChange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to PublishRelay.accept, used to forward each LabelInputChange into the relay
 * passed to the constructor.
 */
public final class RelayForwarder extends FunctionReferenceImpl implements Function1 {

    @Override
    public Unit invoke(Object value) {
        LabelInputChange change = (LabelInputChange) value;
        ((PublishRelay) this.receiver).accept(change);
        return Unit.INSTANCE;
    }

    public RelayForwarder(PublishRelay relay) {
        // The relay is stored as the reference receiver, and invoke casts it back before calling
        // accept.
        super(1, relay, PublishRelay.class, "accept", "accept(Ljava/lang/Object;)V", 0);
    }
}
