package com.brinobex.presentation.mobile.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.brinobex.businessapp.R;

import com.brinobex.presentation.mobile.fragment.ReportMissingVehiclesFragment;
import app.di.activity2.ReportMissingVehicleHolder;
import app.di.builders.ActivityBuilders;
import app.di.builders.FragmentBuilders;
import app.di.component.ComponentBuilder;
import app.di.component.ModuleBuilder;
import app.ui.observers.BaseThemedActivity;

import java.util.Map;

import javax.inject.Provider;

/**
 * Lets the user report a vehicle missing from the model list; opened from the model list and model detail screens.
 */
public class ReportMissingVehicleActivity extends BaseThemedActivity implements FragmentBuilders {

    public Map<Class<? extends Fragment>, Provider<ComponentBuilder>> fragmentInjectors;

    /**
     * Injects a ReportMissingVehicleActivity; its builder takes the ReportMissingVehicleHolder that hands out the activity.
     */
    public interface Injector {
        void inject(ReportMissingVehicleActivity activity);

        interface Builder extends ModuleBuilder<Injector, ReportMissingVehicleHolder> {
        }
    }

    @Override
    public ComponentBuilder fragmentBuilder(Class<? extends Fragment> fragment) {
        return createFragmentBuilder(fragmentInjectors, fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_container);
        Toolbar toolbar = findViewById(R.id.toolbar_container_app_bar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close_24dp);
        toolbar.setNavigationContentDescription(android.R.string.cancel);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Injector.Builder builder = (Injector.Builder) ((ActivityBuilders) getApplication()).activityBuilder(ReportMissingVehicleActivity.class);
        builder.withModule(new ReportMissingVehicleHolder(this)).build().inject(this);

        // A restored fragment manager already holds the fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.toolbar_container_content, new ReportMissingVehiclesFragment())
                    .commit();
        }
    }
}
