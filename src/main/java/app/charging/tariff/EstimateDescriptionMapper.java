/*
 * Turns each Estimate from a connector group's estimates stream into the PriceRangeBase item that
 * TariffMapperImpl exposes. Unavailable and Pending become the fixed Loading and Empty items. A
 * Present estimate becomes a PriceRange holding its range values plus four texts built with the
 * mapper's Resources: a title, the distance in the captured unit, the cost and the duration. The
 * mapper supplies both the resources and the minimumDuration threshold that decides how the
 * duration is written.
 */
package app.charging.tariff;

import app.charging.model.Distance;
import app.charging.model.DistanceFormatKt;
import app.charging.model.PriceRangeBase;
import app.time.duration.Money;
import app.charging.session.Estimate;
import app.charging.session.PlainState;
import app.charging.session.RangeValues;
import app.ext.common.CommonExtensionsKt;
import io.reactivex.functions.Function;

import java.util.Objects;

import org.joda.time.Duration;
import org.joda.time.Period;

import org.joda.time.format.PeriodFormatterBuilder;
import x1.m.b.i;

public final class EstimateDescriptionMapper<T, R> implements Function {
    public final PlainState distanceUnit;
    public final TariffMapperImpl mapper;

    public EstimateDescriptionMapper(TariffMapperImpl mapper, PlainState distanceUnit) {
        this.mapper = mapper;
        this.distanceUnit = distanceUnit;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Estimate estimate = (Estimate) obj;
        i.d(estimate, "it");
        TariffMapperImpl mapperImpl = this.mapper;
        PlainState distanceUnit = this.distanceUnit;
        // Fails with a NullPointerException before any branch if no mapper was given.
        Objects.requireNonNull(mapperImpl);
        if (estimate instanceof Estimate.Unavailable) {
            return PriceRangeBase.Loading.INSTANCE;
        }
        if (estimate instanceof Estimate.Pending) {
            return PriceRangeBase.Empty.INSTANCE;
        }
        if (!(estimate instanceof Estimate.Present)) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        Estimate.Present present = (Estimate.Present) estimate;
        RangeValues rangeValues = present.rangeValues;
        // the type parameter R hides the resource class, so it is written out in full
        String title = mapperImpl.resources.getString(com.brinobex.businessapp.R.string.estimate_based_title, String.valueOf(rangeValues.min), String.valueOf(rangeValues.max), CommonExtensionsKt.getDisplayTitle(present.vehicle));
        Distance distance = new Distance(present.getDistanceMeters(), distanceUnit);
        String distanceLabel = DistanceFormatKt.formatDistance(mapperImpl.resources, distance);
        String costFormatted;
        Estimate.Price price = present.cost;
        // Free and Unknown prices use fixed strings. Only Some builds a currency-and-amount text,
        // using the same helper calls as TariffMapperImpl's tariff parts.
        if (price instanceof Estimate.Price.Free) {
            costFormatted = mapperImpl.resources.getString(com.brinobex.businessapp.R.string.free);
            i.c(costFormatted, "res.getString(R.string.free)");
        } else if (price instanceof Estimate.Price.Unknown) {
            costFormatted = mapperImpl.resources.getString(com.brinobex.businessapp.R.string.unknown);
            i.c(costFormatted, "res.getString(R.string.unknown)");
        } else if (price instanceof Estimate.Price.Some) {
            Money money = ((Estimate.Price.Some) price).money;
            StringBuilder builder = new StringBuilder();
            g.d.a.a.a.S(money.currency.value, "java.util.Currency.getInstance(this.value)", "currency.symbol", builder, ' ');
            String amount = g.d.a.a.a.E(false, 2, 2, money.amount);
            costFormatted = g.d.a.a.a.s(amount, "NumberFormat.getInstance\u2026           }.format(this)", builder, amount);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        Duration duration = new Duration(present.duration.value());
        String value;
        int unitId;
        if (duration.compareTo(mapperImpl.minimumDuration) < 0) {
            // Under the threshold, the value is whole minutes by integer division, so 150000 ms
            // gives "2" and any leftover seconds are dropped.
            value = String.valueOf(duration.getMillis() / 60000);
            unitId = com.brinobex.businessapp.R.string.minutes_min;
        } else {
            // At or above the threshold, the text is hours, a colon and two-digit minutes, so
            // 3900000 ms prints as 1:05. maximumParsedDigits only affects parsing and does not
            // change this output.
            PeriodFormatterBuilder formatterBuilder = new PeriodFormatterBuilder();
            formatterBuilder.appendHours();
            formatterBuilder.appendSeparator(":");
            formatterBuilder.printZeroAlways();
            formatterBuilder.minimumPrintedDigits(2);
            formatterBuilder.maximumParsedDigits(2);
            formatterBuilder.appendMinutes();
            value = formatterBuilder.toFormatter().print(new Period(duration.getMillis()));
            i.c(value, "formatter.print(duration.toPeriod())");
            unitId = com.brinobex.businessapp.R.string.hours_h;
        }
        // unitId is set in the same branch as value, which keeps the minutes string paired with
        // the minute count and hours_h paired with the clock text.
        String durationLabel = mapperImpl.resources.getString(unitId, value);
        i.c(durationLabel, "res.getString(unitId, value)");
        i.c(title, "description");
        return new PriceRangeBase.PriceRange(rangeValues, distanceLabel, costFormatted, durationLabel, title);
    }
}
