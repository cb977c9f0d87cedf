/*
 * Maps a ConnectorsGroup to the ConnectorsGroup2 shown on the location screen: a formatted power
 * label, counts per connector status, and a price stream of tariff rows. The price stream emits
 * the fee's tariff rows first and emits again for each estimate. With Estimate.Unavailable the
 * same rows are repeated, so the list stays put. Locale and scheduler are fixed so the text and
 * the timing are predictable.
 */
package app.charging.tariff;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import app.booking.support.ResourcesHolder;
import app.charging.model.ConnectorsGroup;
import app.charging.model.ConnectorsGroup2;
import app.charging.model.EstimatedPriceBase;
import app.charging.session.Connector;
import app.charging.session.Estimate;
import app.charging.session.Fee;
import app.charging.session.Plug;
import app.time.duration.Ampere;
import app.time.duration.CurrencyCode;
import app.time.duration.Volt;

import com.brinobex.businessapp.R;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A connector group on the location screen: its power label, its tariff rows (per kWh, per
 * minute, start fee, each only when it applies), and its connector counts by status. Without an
 * estimate the tariff rows stay.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectorsGroupMapper2Test {

    private static final CurrencyCode EUR = new CurrencyCode("EUR");

    private ConnectorsGroupMapper2 mapper;
    private Locale saved;

    @Before
    public void setUp() {
        // The previous default is saved here and restored in tearDown, so other tests keep their
        // locale.
        saved = Locale.getDefault();
        // Locale.US fixes the decimal point in "7.4 kW" and "€ 1.50".
        Locale.setDefault(Locale.US);
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // The trampoline scheduler runs work on the calling thread, so price emits everything
        // while test() subscribes.
        mapper = new ConnectorsGroupMapper2(res, Schedulers.trampoline(), new ResourcesHolder(res));
    }

    @After
    public void tearDown() {
        Locale.setDefault(saved);
    }

    /**
     * Statuses are raw codes, one per connector. The estimate stream emits Unavailable once, which
     * causes the second price emission.
     */
    private static ConnectorsGroup group(Plug plug, Fee fee, Integer... statuses) {
        return new ConnectorsGroup(4, new Connector(plug, fee), Arrays.asList(statuses),
                Observable.just(Estimate.Unavailable.INSTANCE));
    }

    @Test
    public void paidGroupListsTheRatesThatApplyInOrder() {
        // Arguments are currency, start fee 1.5, per minute (not applicable) and per kWh 0.29; the
        // per-minute row is therefore left out.
        Fee.Paid fee = new Fee.Paid(EUR, new Fee.Rate.Apply(1.5), Fee.Rate.NotApplicable.INSTANCE, new Fee.Rate.Apply(0.29));
        // 230 V x 32 A on one phase is 7.36 kW, shown with one decimal.
        ConnectorsGroup2 out = mapper.invoke(group(new Plug("Type2", 1, new Volt(230), new Ampere(32)), fee, 1, 1, 2, 0));

        // 7.36 kW is shown with one decimal, which rounds it to 7.4.
        assertEquals("7.4 kW", out.maxPower);
        // Statuses 1, 1, 2, 0 give available 2 (code 1), occupied 1 (code 2) and unknown 1 (code
        // 0); no code here counts as error.
        assertEquals(2, out.available);
        assertEquals(1, out.occupied);
        assertEquals(0, out.error);
        assertEquals(1, out.unknown);
        // Rows come per kWh first and start fee second, whatever order the fee's arguments have.
        // Amounts are shown with two decimals, so 1.5 becomes "1.50".
        List<EstimatedPriceBase> rows = Arrays.asList(
                new EstimatedPriceBase.OtherTariffPrice(R.drawable.ic_price_kwh, "€ 0.29"),
                new EstimatedPriceBase.OtherTariffPrice(R.drawable.ic_price_start, "€ 1.50"));
        // The tariff rows come first, and an unavailable estimate keeps them.
        out.price.test().assertValues(rows, rows);
    }

    @Test
    public void unpricedGroupShowsFreeWithWholeKilowatts() {
        // Three phases of 230 V x 16 A is 11.04 kW, shown without decimals.
        ConnectorsGroup2 out = mapper.invoke(group(new Plug("Type2", 2, new Volt(230), new Ampere(16)), Fee.Unpriced.INSTANCE, 3));

        // 11.04 kW is shown as whole kilowatts, while 7.36 above kept a decimal.
        assertEquals("11 kW", out.maxPower);
        // An unpriced fee gives one "Free" row with the estimated-price icon instead of rate rows.
        List<EstimatedPriceBase> rows = Collections.singletonList(
                new EstimatedPriceBase.OtherTariffPrice(R.drawable.ic_price_estimated, "Free"));
        out.price.test().assertValues(rows, rows);
    }
}
