/*
 * Turns one Rate of a Paid fee into Money in that fee's currency, or into null when the rate is
 * NotApplicable. TariffMapperImpl uses the null to leave a tariff part out.
 */
package app.charging.tariff;

import app.time.duration.Money;
import app.charging.session.Fee.Paid;
import app.charging.session.Fee.Rate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class TariffPriceMapper extends Lambda<Money> implements Function1<Rate, Money> {
    public final Paid fee;

    public TariffPriceMapper(Paid fee) {
        // Arity 1 matches the single Rate argument of invoke.
        super(1);
        this.fee = fee;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Money invoke(Rate rate) {
        i.d(rate, "part");
        if (rate instanceof Rate.Apply) {
            return new Money(this.fee.currency, ((Rate.Apply) rate).amount);
        }
        if (rate instanceof Rate.NotApplicable) {
            return null;
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
