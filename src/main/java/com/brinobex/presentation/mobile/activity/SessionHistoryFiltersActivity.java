package com.brinobex.presentation.mobile.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.brinobex.businessapp.R;

import com.brinobex.presentation.mobile.fragment.SessionHistoryFiltersFragment;
import app.di.activity2.SessionHistoryFiltersHolder;
import app.di.builders.ActivityBuilders;
import app.di.builders.FragmentBuilders;
import app.di.component.ComponentBuilder;
import app.di.component.ModuleBuilder;
import app.ui.observers.BaseThemedActivity;

import java.util.Map;

import javax.inject.Provider;

/**
 * Filters of the session history (timeframe, charge cards); hosts the filters fragment.
 */
public class SessionHistoryFiltersActivity extends BaseThemedActivity implements FragmentBuilders {

    public Map<Class<? extends Fragment>, Provider<ComponentBuilder>> fragmentInjectors;

    /**
     * Injects a SessionHistoryFiltersActivity; its builder takes the SessionHistoryFiltersHolder that hands out the activity.
     */
    public interface Injector {
        void inject(SessionHistoryFiltersActivity activity);

        interface Builder extends ModuleBuilder<Injector, SessionHistoryFiltersHolder> {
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

        Injector.Builder builder = (Injector.Builder) ((ActivityBuilders) getApplication()).activityBuilder(SessionHistoryFiltersActivity.class);
        builder.withModule(new SessionHistoryFiltersHolder(this)).build().inject(this);

        // A restored fragment manager already holds the fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.toolbar_container_content, new SessionHistoryFiltersFragment())
                    .commit();
        }
    }
}
