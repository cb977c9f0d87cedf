/*
 * Kotlin one-argument function bound to a CardsChangeSource that turns a vehicle count into a
 * PropertyChange.
 */
package app.lanlevia.location;

import app.account.CardsChangeSource;
import app.account.PropertyChange;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class VehiclePropertyMapper extends FunctionReferenceImpl implements Function1 {
    public VehiclePropertyMapper(CardsChangeSource cardsChangeSource) {
        super(1, cardsChangeSource, CardsChangeSource.class, "vehicleProperty",
                "vehicleProperty(I)Lcom/brinobex/domain/usecase/UserProperties$Companion$PropertyChange;", 0);
    }

    @Override
    public PropertyChange invoke(Object count) {
        // Accepts any Number and narrows it with intValue; ItemCountMapper supplies an Integer, so
        // 2 becomes changeForNumber(2).
        int intValue = ((Number) count).intValue();
        return ((CardsChangeSource) this.receiver).changeForNumber(intValue);
    }
}
