/*
 * Checks the two tariff price mappers. Each is built with a Fee.Paid and turns one of its Rate
 * values into Money in that fee's currency, or into null when the rate is NotApplicable.
 */
package app.charging.tariff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.charging.session.Fee;
import app.time.duration.CurrencyCode;
import app.time.duration.Money;
import org.junit.Test;

/**
 * A paid fee's rate becomes money in the fee's currency; a rate that does not apply gives null,
 * so the tariff leaves that part out. Both mappers follow the same rule.
 */
public class TariffPriceMapperTest {

    private static final CurrencyCode EUR = new CurrencyCode("EUR");

    /**
     * Start fee 1.5, per minute not applicable, per kWh 0.29, all in EUR.
     */
    private static Fee.Paid paid() {
        return new Fee.Paid(EUR, new Fee.Rate.Apply(1.5), Fee.Rate.NotApplicable.INSTANCE, new Fee.Rate.Apply(0.29));
    }

    @Test
    public void appliedRateTakesTheFeeCurrency() {
        Fee.Paid fee = paid();
        // The Rate holds only an amount; the currency comes from the fee passed to the mapper's
        // constructor.
        assertEquals(new Money(EUR, 0.29), new TariffPriceMapper(fee).invoke(fee.perKWh));
        assertEquals(new Money(EUR, 1.5), new TariffPriceMapperVariant(fee).invoke(fee.startFee));
    }

    @Test
    public void rateThatDoesNotApplyGivesNull() {
        Fee.Paid fee = paid();
        // A NotApplicable rate gives null, not zero money, which is how a tariff leaves that part
        // out.
        assertNull(new TariffPriceMapper(fee).invoke(fee.perMinute));
        assertNull(new TariffPriceMapperVariant(fee).invoke(fee.perMinute));
    }
}
