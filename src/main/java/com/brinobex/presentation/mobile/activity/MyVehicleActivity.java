/*
 * Shows the user's vehicles. onCreate inflates the data-bound layout, makes the footer toolbar the
 * action bar with a close icon that finishes the screen, and injects through a MyVehicleHolder. On
 * first creation it copies the caller's source view from the intent into the arguments of a new
 * VehicleListFragment. newIntent is how callers pass that source view.
 */
package com.brinobex.presentation.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.brinobex.businessapp.R;

import app.addbankaccount.VehicleListFragment;
import app.di.activity2.MyVehicleHolder;
import app.di.builders.ActivityBuilders;
import app.di.builders.FragmentBuilders;
import app.di.component.ComponentBuilder;
import app.di.component.ModuleBuilder;
import app.ui.binding.AppBarFragmentBinding;
import app.ui.observers.BaseThemedActivity;

import java.util.Map;

import javax.inject.Provider;

/**
 * The user's vehicles: hosts the vehicle list, which is told the screen it was opened from
 * (extra {@link #EXTRA_SOURCE_VIEW}).
 */
public class MyVehicleActivity extends BaseThemedActivity implements FragmentBuilders {

    /**
     * The same key names the intent extra and the fragment argument.
     */
    public static final String EXTRA_SOURCE_VIEW = "extra.source_view";

    /**
     * Filled by inject in onCreate and read by fragmentBuilder.
     */
    public Map<Class<? extends Fragment>, Provider<ComponentBuilder>> fragmentInjectors;
    /**
     * Assigned in onCreate; its footer toolbar becomes the action bar.
     */
    public AppBarFragmentBinding binding;

    /**
     * Injects a MyVehicleActivity; its builder takes the MyVehicleHolder that hands out the
     * activity.
     */
    public interface Injector {
        void inject(MyVehicleActivity activity);

        interface Builder extends ModuleBuilder<Injector, MyVehicleHolder> {
        }
    }

    /**
     * Intent that opens the vehicle list; sourceView names the screen it is opened from.
     */
    public static Intent newIntent(Context context, String sourceView) {
        Intent intent = new Intent(context, MyVehicleActivity.class);
        // A null sourceView is stored as a null string and reaches the fragment as null.
        intent.putExtra(EXTRA_SOURCE_VIEW, sourceView);
        return intent;
    }

    @Override
    public ComponentBuilder fragmentBuilder(Class<? extends Fragment> fragment) {
        // Looks the fragment class up in fragmentInjectors.
        return createFragmentBuilder(fragmentInjectors, fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_vehicle);
        setSupportActionBar(binding.footer.toolbar);
        binding.footer.toolbar.setNavigationIcon(R.drawable.ic_close_24dp);
        binding.footer.toolbar.setNavigationContentDescription(android.R.string.cancel);
        binding.footer.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Assumes the application implements ActivityBuilders and returns this activity's
        // Injector.Builder; otherwise the cast throws.
        Injector.Builder builder = (Injector.Builder) ((ActivityBuilders) getApplication()).activityBuilder(MyVehicleActivity.class);
        builder.withModule(new MyVehicleHolder(this)).build().inject(this);

        // A restored fragment keeps its arguments, so the copy below is made only on first
        // creation.
        if (savedInstanceState == null) {
            // The list reads the source view from its arguments.
            Bundle arguments = new Bundle();
            // Copies the extra as it stands; a missing extra puts a null string into the
            // arguments.
            arguments.putString(EXTRA_SOURCE_VIEW, getIntent().getStringExtra(EXTRA_SOURCE_VIEW));
            VehicleListFragment fragment = new VehicleListFragment();
            // The arguments are set before the transaction adds the fragment, so they are already
            // in place when it is created.
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }
    }
}
