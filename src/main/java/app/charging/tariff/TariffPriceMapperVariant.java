/*
 * Same conversion as TariffPriceMapper: an Apply rate becomes Money in the captured Paid fee's
 * currency, and a NotApplicable rate becomes null.
 */
package app.charging.tariff;

import app.time.duration.Money;
import app.charging.session.Fee.Paid;
import app.charging.session.Fee.Rate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class TariffPriceMapperVariant extends Lambda<Money> implements Function1<Rate, Money> {
    public final Paid fee;

    public TariffPriceMapperVariant(Paid fee) {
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
        // Any other Rate subtype throws, so callers get either Money or null for the two known
        // kinds.
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
