/*
 * Checks how a TariffPriceViewHolder shows a connector group's prices through repeated binds on
 * one holder. The holder comes from ChargePointDetailsAdapter.onCreateViewHolder, with a themed
 * activity as the parent's context. Each bind replaces what the last one set, so slots a later
 * group does not fill must go back to GONE.
 */
package app.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.business.items.ConnectorsGroupItem;
import app.charging.items.ConnectorStatusViewModel;
import app.charging.model.EstimatedPriceBase;
import app.ui.holders.TariffPriceViewHolder;

import com.brinobex.businessapp.R;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The charge point details list shows a connector group's prices: an estimate in its own view,
 * the tariff prices in up to three slots, and a recycled row keeps nothing of its earlier item.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargePointDetailsAdapterTest {

    /**
     * Builds a group with no connector statuses whose prices arrive through Observable.just as one
     * list.
     */
    private static ConnectorsGroupItem group(EstimatedPriceBase... prices) {
        List<EstimatedPriceBase> list = Arrays.asList(prices);
        return new ConnectorsGroupItem(new ConnectorStatusViewModel[0], "Type 2", Observable.just(list));
    }

    @Test
    public void aConnectorGroupShowsItsPricesInTheirSlots() {
        // The activity is only built, not set up; it serves as a context whose theme the item
        // layout's attributes can resolve from.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        activity.setTheme(R.style.AppTheme);
        // Trampoline schedulers run the price subscription on the calling thread, so bind's
        // updates have happened by the time it returns.
        ChargePointDetailsAdapter adapter = new ChargePointDetailsAdapter(null, Schedulers.trampoline(), Schedulers.trampoline());
        // The view type passed is the item layout's id, which is what picks the tariff price
        // holder.
        Object created = adapter.onCreateViewHolder(new FrameLayout(activity), R.layout.item_connectors_group);
        assertTrue(created instanceof TariffPriceViewHolder);
        TariffPriceViewHolder holder = (TariffPriceViewHolder) created;

        // Three prices fill the three slots in list order.
        holder.bind(group(new EstimatedPriceBase.OtherTariffPrice(R.drawable.ic_price_kwh, "0.30/kWh"),
                new EstimatedPriceBase.OtherTariffPrice(R.drawable.ic_price_minute, "0.05/min"),
                new EstimatedPriceBase.OtherTariffPrice(R.drawable.ic_price_start, "1.00")));
        // With no estimate in the list, the estimate view stays hidden.
        assertEquals(View.GONE, holder.binding.estimatedPriceView.getVisibility());
        assertEquals(View.VISIBLE, holder.binding.tariffPriceView.getVisibility());
        assertEquals("0.30/kWh", holder.binding.tariffPriceView.getText().toString());
        assertEquals("0.05/min", holder.binding.tariffPriceView2.getText().toString());
        assertEquals("1.00", holder.binding.tariffPriceView3.getText().toString());
        assertEquals(View.VISIBLE, holder.binding.tariffPriceView3.getVisibility());

        // The same holder bound to a group with a single price shows only the first slot.
        holder.bind(group(new EstimatedPriceBase.OtherTariffPrice(R.drawable.ic_price_kwh, "0.25/kWh")));
        assertEquals(View.VISIBLE, holder.binding.tariffPriceView.getVisibility());
        assertEquals("0.25/kWh", holder.binding.tariffPriceView.getText().toString());
        assertEquals(View.GONE, holder.binding.tariffPriceView2.getVisibility());
        assertEquals(View.GONE, holder.binding.tariffPriceView3.getVisibility());

        // An estimate goes to its own view; with no prices every slot is hidden.
        holder.bind(group(new EstimatedPriceBase.EstimatedPrice(R.drawable.ic_price_kwh, "Estimate", "12.40")));
        assertEquals(View.VISIBLE, holder.binding.estimatedPriceView.getVisibility());
        assertEquals(View.GONE, holder.binding.tariffPriceView.getVisibility());
        // An empty price list hides both the estimate view and the first slot.
        holder.bind(new ConnectorsGroupItem(new ConnectorStatusViewModel[0], "CCS",
                Observable.just(Collections.<EstimatedPriceBase>emptyList())));
        assertEquals(View.GONE, holder.binding.estimatedPriceView.getVisibility());
        assertEquals(View.GONE, holder.binding.tariffPriceView.getVisibility());
    }
}
