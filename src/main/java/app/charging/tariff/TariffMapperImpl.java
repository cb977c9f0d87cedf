/*
 * Builds the detail view model of a connector group. invoke first converts the group with the
 * injected ConnectorsGroupMapper, then derives a tariff section from the connector's Fee. Finally
 * it wraps the group's estimates stream so that EstimateDescriptionMapper turns each Estimate into
 * a PriceRangeBase, delivered on the ui scheduler. The Resources and minimumDuration fields are
 * shared with EstimateDescriptionMapper, which reads them through its mapper reference.
 */
package app.charging.tariff;

import android.content.res.Resources;

import com.brinobex.businessapp.R;

import app.charging.model.ConnectorsGroup;
import app.charging.model.ConnectorsGroup2;
import app.charging.model.DetailConnectorsGroup;
import app.charging.model.DetailConnectorsGroup.TariffPart;
import app.charging.model.DetailConnectorsGroup.TariffSection;
import app.time.duration.Money;
import app.charging.session.Fee;
import app.charging.session.Fee.Paid;
import app.charging.session.Fee.Unpriced;
import app.charging.session.Fee.Waived;
import app.charging.session.PlainState;

import io.reactivex.Observable;

import java.util.List;

import org.joda.time.Duration;

import io.reactivex.Scheduler;
import kotlin.collections.CollectionsKt;
import x1.m.b.i;

public final class TariffMapperImpl implements TariffMapper {
    public final ConnectorsGroupMapper listMapper;
    /**
     * Threshold below which EstimateDescriptionMapper writes durations as whole minutes instead of
     * hours and minutes. It is set once in the constructor from a helper call.
     */
    public final Duration minimumDuration;
    public final Resources resources;
    public final Scheduler uiScheduler;

    public TariffMapperImpl(Scheduler ui, Resources resources, ConnectorsGroupMapper connectorsGroupMapper) {
        i.d(ui, "ui");
        i.d(resources, "res");
        i.d(connectorsGroupMapper, "listConnectorsGroupMapper");
        this.uiScheduler = ui;
        this.resources = resources;
        this.listMapper = connectorsGroupMapper;
        this.minimumDuration = new Duration(v1.c.l0.a.M(1L, 3600000));
    }

    @Override // kotlin.jvm.functions.Function2
    public DetailConnectorsGroup invoke(ConnectorsGroup obj, PlainState obj2) {
        TariffSection tariffSection;
        ConnectorsGroup connectorsGroup = (ConnectorsGroup) obj;
        PlainState plainState = (PlainState) obj2;
        i.d(connectorsGroup, "p1");
        i.d(plainState, "distanceUnit");
        ConnectorsGroup2 group = this.listMapper.invoke(connectorsGroup);
        Fee fee = connectorsGroup.connector.tariff;
        // A Paid fee yields up to three labeled prices: per kWh, per minute and per session. Each
        // one exists only when TariffPriceMapper turns its Rate into Money, which means the rate
        // was Apply.
        if (fee instanceof Paid) {
            TariffPriceMapper priceMapper = new TariffPriceMapper((Paid) fee);
            // Slots are fixed by position, so the shown order is always kWh, minute, session,
            // whichever rates apply.
            TariffPart[] parts = new TariffPart[3];
            Money kwhPrice = priceMapper.invoke(((Paid) fee).perKWh);
            TariffPart tariffPart = null;
            if (kwhPrice != null) {
                String label = this.resources.getString(R.string.per_kwh);
                i.c(label, "res.getString(R.string.per_kwh)");
                StringBuilder builder = new StringBuilder();
                // The currency value and amount go through the same three helper calls as in
                // EstimateDescriptionMapper, so tariff and estimate price texts are built the same
                // way.
                g.d.a.a.a.S(kwhPrice.currency.value, "java.util.Currency.getInstance(this.value)", "currency.symbol", builder, ' ');
                String amount = g.d.a.a.a.E(false, 2, 2, kwhPrice.amount);
                String price = g.d.a.a.a.s(amount, "NumberFormat.getInstance\u2026           }.format(this)", builder, amount);
                tariffPart = new TariffPart(label, price, R.drawable.ic_price_kwh);
            }
            parts[0] = tariffPart;
            Money minutePrice = priceMapper.invoke(((Paid) fee).perMinute);
            TariffPart tariffPart2 = null;
            if (minutePrice != null) {
                String label = this.resources.getString(R.string.per_minute);
                i.c(label, "res.getString(R.string.per_minute)");
                StringBuilder builder = new StringBuilder();
                g.d.a.a.a.S(minutePrice.currency.value, "java.util.Currency.getInstance(this.value)", "currency.symbol", builder, ' ');
                String amount = g.d.a.a.a.E(false, 2, 2, minutePrice.amount);
                String price = g.d.a.a.a.s(amount, "NumberFormat.getInstance\u2026           }.format(this)", builder, amount);
                tariffPart2 = new TariffPart(label, price, R.drawable.ic_price_minute);
            }
            parts[1] = tariffPart2;
            Money startPrice = priceMapper.invoke(((Paid) fee).startFee);
            TariffPart tariffPart3 = null;
            if (startPrice != null) {
                String label = this.resources.getString(R.string.per_session);
                i.c(label, "res.getString(R.string.per_session)");
                StringBuilder builder = new StringBuilder();
                g.d.a.a.a.S(startPrice.currency.value, "java.util.Currency.getInstance(this.value)", "currency.symbol", builder, ' ');
                String amount = g.d.a.a.a.E(false, 2, 2, startPrice.amount);
                String price = g.d.a.a.a.s(amount, "NumberFormat.getInstance\u2026           }.format(this)", builder, amount);
                tariffPart3 = new TariffPart(label, price, R.drawable.ic_price_start);
            }
            parts[2] = tariffPart3;
            // listOfNotNull drops the empty slots. For example, perKWh Apply, perMinute
            // NotApplicable and startFee Apply give a two-item list of kWh then session; all
            // NotApplicable gives an empty list.
            List tariffParts = CollectionsKt.listOfNotNull(parts);
            String title = this.resources.getString(R.string.tariffs);
            i.c(title, "res.getString(R.string.tariffs)");
            // The third argument stays null for Paid, while the other fee kinds put a single label
            // there and have no parts.
            tariffSection = new TariffSection(tariffParts, title, null);
        } else if (fee instanceof Unpriced) {
            java.util.List emptyList = kotlin.collections.CollectionsKt.emptyList();
            String title = this.resources.getString(R.string.tariffs);
            i.c(title, "res.getString(R.string.tariffs)");
            String freeLabel = this.resources.getString(R.string.free);
            tariffSection = new TariffSection(emptyList, title, freeLabel);
        } else if (fee instanceof Waived) {
            java.util.List emptyList = kotlin.collections.CollectionsKt.emptyList();
            String title = this.resources.getString(R.string.tariffs);
            i.c(title, "res.getString(R.string.tariffs)");
            String unknownLabel = this.resources.getString(R.string.unknown);
            tariffSection = new TariffSection(emptyList, title, unknownLabel);
        } else {
            // Any other Fee subtype throws, so a new fee kind needs its own branch here.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        // Nothing is subscribed here. The mapping runs on whatever thread the estimates stream
        // emits on, and only delivery moves to the ui scheduler. The captured plainState fixes the
        // distance unit for every estimate.
        Observable estimates = connectorsGroup.estimatesStream.map(new EstimateDescriptionMapper(this, plainState)).observeOn(this.uiScheduler);
        i.c(estimates, "p1.estimatesStream\n     \u2026           .observeOn(ui)");
        return new DetailConnectorsGroup(group, tariffSection, estimates);
    }
}
