/*
 * Converts a raw ConnectorsGroup into the display ConnectorsGroup2. invoke formats the connector
 * power as a kW label, builds a fixed tariff list from the connector's Fee subtype, then turns the
 * group's estimate stream into a stream of price lists that starts with that tariff and is
 * observed on the ui scheduler. Status counts for codes 1, 2, 3 and 0 are taken from the group.
 * The private format helper renders each Money amount as the currency symbol plus two decimals.
 */
package app.charging.tariff;

import android.content.res.Resources;

import app.charging.session.Connector;
import app.charging.session.Estimate;
import app.charging.session.Fee;
import app.time.duration.Money;
import app.time.duration.Kilowatt;
import app.charging.model.ConnectorsGroup;
import app.charging.model.ConnectorsGroup2;
import app.charging.model.EstimatedPriceBase;
import app.charging.model.EstimatedPriceBase.OtherTariffPrice;
import app.booking.support.ResourcesHolder;

import com.brinobex.businessapp.R;

import io.reactivex.Observable;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;

import io.reactivex.Scheduler;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import x1.m.b.i;

public final class ConnectorsGroupMapper2 implements ConnectorsGroupMapper {
  public final Resources resources;
  public final Scheduler ui;
  public final ResourcesHolder powerFormatter;

  public ConnectorsGroupMapper2(Resources res, Scheduler ui, ResourcesHolder powerFormatter) {
    i.d(res, "res");
    i.d(ui, "ui");
    i.d(powerFormatter, "powerFormatter");

    this.resources = res;
    this.ui = ui;
    this.powerFormatter = powerFormatter;
  }

  @Override
  public ConnectorsGroup2 invoke(ConnectorsGroup group) {
    i.d(group, "it");
    Connector connector = group.connector;
    Kilowatt power = connector.power;
    // The formatter uses the default locale, so the decimal separator follows the device; grouping
    // is off, so 1200 is not shown as 1,200.
    NumberFormat df = NumberFormat.getInstance();
    df.setGroupingUsed(false);
    // Below 10 kW one decimal is kept, otherwise none; e.g. 7.36 gives 7.4 and 50.0 gives 50.
    df.setMaximumFractionDigits(power.value < 10 ? 1 : 0);
    String kw =
        String.format(
            "%s %s",
            df.format(power.value), powerFormatter.resources.getString(R.string.kw));
    List<EstimatedPriceBase> tariff;
    Fee pricing = connector.tariff;
    Observable<Estimate> estimates = group.estimatesStream;

    // Paid keeps only the components the mapper returns; listOfNotNull drops the null ones, so a
    // tariff with only a kWh price yields one row, and rows stay in the order per kWh, per minute,
    // start fee.
    if (pricing instanceof Fee.Paid) {
      Fee.Paid priced = (Fee.Paid) pricing;
      TariffPriceMapperVariant tariffMapper = new TariffPriceMapperVariant(priced);
      Money perKWh = tariffMapper.invoke(priced.perKWh);
      Money perMinute = tariffMapper.invoke(priced.perMinute);
      Money startFee = tariffMapper.invoke(priced.startFee);
      OtherTariffPrice[] items =
          {
              perKWh != null
                  ? new OtherTariffPrice(R.drawable.ic_price_kwh,
                  format(perKWh))
                  : null,
              perMinute != null
                  ? new OtherTariffPrice(R.drawable.ic_price_minute,
                  format(perMinute))
                  : null,
              startFee != null
                  ? new OtherTariffPrice(R.drawable.ic_price_start,
                  format(startFee))
                  : null
          };
      tariff = CollectionsKt.listOfNotNull(items);
    } else if (pricing instanceof Fee.Unpriced) {
      String free = resources.getString(R.string.free);
      i.c(free, "res.getString(R.string.free)");
      tariff =
          CollectionsKt.listOf(new OtherTariffPrice(
              R.drawable.ic_price_estimated,
              free));
    } else if (pricing instanceof Fee.Waived) {
      String unknown = resources.getString(R.string.unknown);
      i.c(unknown, "res.getString(R.string.unknown)");
      tariff =
          CollectionsKt.listOf(new OtherTariffPrice(
              R.drawable.ic_price_estimated, unknown));
    } else {
      // Any other Fee subtype throws here instead of producing a group without a tariff.
      throw new NoWhenBranchMatchedException();
    }
    // startWith emits the fixed tariff first, so subscribers have prices before any estimate
    // arrives; each later estimate is mapped against the same tariff list, and observeOn(ui)
    // delivers every emission on the ui scheduler.
    Observable<List<EstimatedPriceBase>> priceStream =
        estimates.map(
            new EstimatedCostMapper(this, tariff))
            .startWith(tariff).observeOn(ui);
    i.c(priceStream, "estimatesStream\n        \u2026           .observeOn(ui)");

    // Argument order matters: the four counts are for statuses 1, 2, 3 and 0, in that order.
    ConnectorsGroup2 group2 =
        new ConnectorsGroup2(
            group.id,
            connector.socketId,
            kw,
            priceStream,
            group.countStatus(1),
            group.countStatus(2),
            group.countStatus(3),
            group.countStatus(0));
    return group2;
  }

  // Currency symbol, a space, then the amount with exactly two decimals and no grouping.
  private static String format(Money money) {
    StringBuilder builder = new StringBuilder();
    // Currency.getInstance throws IllegalArgumentException for a code it does not know; getSymbol
    // uses the default locale, so the same currency may show a code rather than a sign.
    builder.append(Currency.getInstance(money.currency.value).getSymbol());
    builder.append(' ');
    NumberFormat numberFormat = NumberFormat.getInstance();
    numberFormat.setGroupingUsed(false);
    numberFormat.setMinimumFractionDigits(2);
    numberFormat.setMaximumFractionDigits(2);
    // Always exactly two decimals; e.g. USD 12.5 under a US locale gives "$ 12.50".
    builder.append(numberFormat.format(money.amount));
    return builder.toString();
  }
}
