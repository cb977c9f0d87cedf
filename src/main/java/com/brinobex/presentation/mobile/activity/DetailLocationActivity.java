/*
 * Shows one charge location. onCreate inflates the data-bound layout and sets a closing toolbar,
 * injects through a DetailLocationHolder, writes the location id from the intent into the injected
 * selectedLocation, and on first creation adds the details fragment, instantiated by class name.
 * The order matters: injection provides selectedLocation, and the location is set before the
 * fragment is added. As the location's router, the activity opens the start-session screen for an
 * EVSE, the charge card list, or the dialler.
 */
package com.brinobex.presentation.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.brinobex.businessapp.R;

import app.charging.LocationSessionControlRouter;
import app.charging.events.ChargeNavTarget;
import app.charging.model.LocationIdSource;
import app.di.activity2.DetailLocationHolder;
import app.di.builders.ActivityBuilders;
import app.di.builders.FragmentBuilders;
import app.di.component.ComponentBuilder;
import app.di.component.ModuleBuilder;
import app.ext.common.CommonExtensionsKt;
import app.optional.Optional;
import app.time.duration.AvaId;
import app.time.duration.EvseId;
import app.ui.binding.ChargePointScreenBinding;
import app.ui.observers.BaseThemedActivity;

import java.util.Map;

import javax.inject.Provider;

/**
 * Detail page of one charge location: selects the location named by the launching intent and
 * hosts the details fragment, whose presenters follow the selected location.
 */
public class DetailLocationActivity extends BaseThemedActivity implements FragmentBuilders, LocationSessionControlRouter {

    /**
     * Key of a long extra; createIntent writes it and getLocationId reads it.
     */
    public static final String EXTRA_LOCATION_ID = "extra.location_id";
    /**
     * The details fragment, named by class so this screen enters the build before the charging
     * presenters the fragment binds.
     */
    public static final String DETAILS_FRAGMENT = "app.addbankaccount.ChargePointDetailsFragment";

    /**
     * Filled by inject in onCreate and read by fragmentBuilder.
     */
    public Map<Class<? extends Fragment>, Provider<ComponentBuilder>> fragmentInjectors;
    /** The selected location that the detail presenters stream. */
    public LocationIdSource selectedLocation;
    /**
     * Assigned in onCreate; its header toolbar becomes the action bar.
     */
    public ChargePointScreenBinding binding;

    /**
     * Injects a DetailLocationActivity; its builder takes the DetailLocationHolder that hands out
     * the activity.
     */
    public interface Injector {
        void inject(DetailLocationActivity activity);

        interface Builder extends ModuleBuilder<Injector, DetailLocationHolder> {
        }
    }

    /**
     * Intent that opens the detail page of the given location.
     */
    public static Intent createIntent(Context context, AvaId locationId) {
        Intent intent = new Intent(context, DetailLocationActivity.class);
        // Stored as a long, matching the getLongExtra read in getLocationId.
        intent.putExtra(EXTRA_LOCATION_ID, locationId.value);
        return intent;
    }

    /** The location the page shows, as the launching intent names it. */
    public AvaId getLocationId() {
        // getLongExtra cannot tell a missing key from a stored 0, so presence is checked first and
        // a missing id fails with the key's name.
        if (!getIntent().hasExtra(EXTRA_LOCATION_ID)) {
            throw new IllegalStateException("DetailLocationActivity started without " + EXTRA_LOCATION_ID);
        }
        return new AvaId(getIntent().getLongExtra(EXTRA_LOCATION_ID, 0L));
    }

    /** Starting a session at an EVSE of the location opens the start-session screen. */
    @Override
    public void openEvse(EvseId evseId, ChargeNavTarget navTarget) {
        Intent intent = new Intent(this, StartSessionActivity.class);
        // The start-session screen gets the EVSE's raw value and the route of the nav target as
        // its analytics label.
        intent.putExtra(StartSessionActivity.EXTRA_EVSE, evseId.value);
        intent.putExtra(StartSessionActivity.EXTRA_ANALYTICS_LABEL, navTarget.route);
        startActivity(intent);
    }

    /** Starting needs a charge card: the card list opens. */
    @Override
    public void onFinished() {
        // Each call opens the charge card list on top of the location.
        startActivity(ChargeCardListActivity.createIntent(this));
    }

    /** A support number from the session dialogs is dialled. */
    @Override
    public void call(String phoneNumber) {
        // The dial intent is built from the phone number exactly as given.
        startActivity(CommonExtensionsKt.buildDialIntent(phoneNumber));
    }

    @Override
    public ComponentBuilder fragmentBuilder(Class<? extends Fragment> fragment) {
        // Looks the fragment class up in fragmentInjectors.
        return createFragmentBuilder(fragmentInjectors, fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_charge_point);
        setSupportActionBar(binding.header.toolbar);
        binding.header.toolbar.setNavigationIcon(R.drawable.ic_close_24dp);
        binding.header.toolbar.setNavigationContentDescription(android.R.string.cancel);
        binding.header.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Assumes the application implements ActivityBuilders and returns this activity's
        // Injector.Builder; otherwise the cast throws.
        Injector.Builder builder = (Injector.Builder) ((ActivityBuilders) getApplication()).activityBuilder(DetailLocationActivity.class);
        // Injection must come before the next step, which uses the injected selectedLocation.
        builder.withModule(new DetailLocationHolder(this)).build().inject(this);

        // Selected before the fragment attaches, so its presenters find the location at once.
        selectedLocation.setLocation(new Optional.Some<>(getLocationId()));

        // The location above is set on every creation, so a fragment restored here still finds it;
        // only the first creation adds the fragment.
        if (savedInstanceState == null) {
            // The fragment manager's FragmentFactory creates the fragment from the
            // DETAILS_FRAGMENT class name with this class loader; a name that does not resolve
            // throws at runtime.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.charge_point_root, getSupportFragmentManager().getFragmentFactory()
                            .instantiate(getClassLoader(), DETAILS_FRAGMENT))
                    .commit();
        }
    }
}
