/*
 * Adapts a CardsChangeSource into a Kotlin one-argument function that turns a boolean into a
 * PropertyChange, for the presenter's token-activation step.
 */
package app.lanlevia.location;

import app.account.CardsChangeSource;
import app.account.PropertyChange;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ChargeTokenActivatedMapper extends FunctionReferenceImpl implements Function1 {
    public ChargeTokenActivatedMapper(CardsChangeSource cardsChangeSource) {
        // Arity 1, with the given CardsChangeSource as the receiver that invoke later reads back
        // through this.receiver.
        super(1, cardsChangeSource, CardsChangeSource.class, "chargeTokenActivatedProperty",
                "chargeTokenActivatedProperty(Z)Lcom/brinobex/domain/usecase/UserProperties$Companion$PropertyChange;",
                0);
    }

    @Override
    public PropertyChange invoke(Object activated) {
        // The argument must be a Boolean; it is unboxed and passed to changeForToggle on the bound
        // CardsChangeSource.
        boolean booleanValue = (Boolean) activated;
        return ((CardsChangeSource) this.receiver).changeForToggle(booleanValue);
    }
}
