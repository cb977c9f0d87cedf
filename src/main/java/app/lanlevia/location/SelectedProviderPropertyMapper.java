/*
 * Kotlin one-argument function bound to a CardsChangeSource that turns the selected charge card's
 * ChargerState into a PropertyChange, used in the presenter's selected-provider step.
 */
package app.lanlevia.location;

import app.account.CardsChangeSource;
import app.account.PropertyChange;
import app.charging.session.ChargerState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SelectedProviderPropertyMapper extends FunctionReferenceImpl implements Function1 {
    public SelectedProviderPropertyMapper(CardsChangeSource cardsChangeSource) {
        super(1, cardsChangeSource, CardsChangeSource.class, "selectedProviderProperty",
                "selectedProviderProperty(Lcom/brinobex/domain/model/ChargeCardOptional;)Lcom/brinobex/domain/usecase/UserProperties$Companion$PropertyChange;",
                0);
    }

    @Override
    public PropertyChange invoke(Object chargerState) {
        x1.m.b.i.d(chargerState, "p1");
        // Casts the argument to ChargerState and delegates to changeForChargeToken on the receiver
        // passed to the super constructor.
        return ((CardsChangeSource) this.receiver).changeForChargeToken((ChargerState) chargerState);
    }
}
