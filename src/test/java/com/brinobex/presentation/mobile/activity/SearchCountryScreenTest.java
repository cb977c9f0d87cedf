package com.brinobex.presentation.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.backend.standin.BackendStandInServer;
import app.business.details.CountrySearchViewModel;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The billing forms' country picker opened from the Application against the backend stand-in:
 * the query narrows the backend's countries by name, and tapping a country hands its code, name
 * and postal code example back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchCountryScreenTest {

    private BackendStandInServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendStandInServer.start();
        server.pointAppHere();
        server.state().addCountry("NL", "Netherlands", "^\\d{4}[A-Z]{2}$", "1234AB", Collections.singletonList("sepa"), true, 2, 5);
        server.state().addCountry("DE", "Germany", "^\\d{5}$", "12345", Collections.singletonList("sepa"), true, 3, 7);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void theQueryNarrowsTheListAndTheTappedCountryIsHandedBack() {
        SearchCountryActivity activity = Robolectric.buildActivity(SearchCountryActivity.class,
                SearchCountryActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        CountrySearchViewModel viewModel = ViewModelProviders.of(activity, activity.viewModelFactory).get(CountrySearchViewModel.class);

        viewModel.queryRelay.accept("neth");
        waitFor(() -> viewModel.countries.getValue() != null && viewModel.countries.getValue().size() == 1);
        assertEquals("Netherlands", viewModel.countries.getValue().get(0).displayName);

        RecyclerView list = findList(activity.getWindow().getDecorView());
        assertNotNull(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(-1, shadowOf(activity).getResultCode());
        assertEquals("NL", shadowOf(activity).getResultIntent().getStringExtra("country.iso_code"));
        assertEquals("Netherlands", shadowOf(activity).getResultIntent().getStringExtra("country.display_name"));
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
