/*
 * Kotlin one-argument function that hands each PropertyChange to the bound CardsChangeSource's
 * apply; the presenter passes it as the consumer of its combined refresh stream.
 */
package app.lanlevia.location;

import app.account.CardsChangeSource;
import app.account.PropertyChange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PropertyChangeApplier extends FunctionReferenceImpl implements Function1 {
    public PropertyChangeApplier(CardsChangeSource cardsChangeSource) {
        super(1, cardsChangeSource, CardsChangeSource.class, "apply",
                "apply(Lcom/brinobex/domain/usecase/UserProperties$Companion$PropertyChange;)V", 0);
    }

    @Override
    public Unit invoke(Object propertyChange) {
        x1.m.b.i.d(propertyChange, "p1");
        ((CardsChangeSource) this.receiver).apply((PropertyChange) propertyChange);
        // Function1 needs a return value, so the Unit singleton is returned after the side effect.
        return Unit.INSTANCE;
    }
}
