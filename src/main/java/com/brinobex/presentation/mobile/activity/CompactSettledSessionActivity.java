package com.brinobex.presentation.mobile.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.brinobex.businessapp.R;

import com.brinobex.presentation.mobile.fragment.SettledSessionFragment;
import app.di.activity2.CompactSettledSessionActivityHolder;
import app.di.builders.ActivityBuilders;
import app.di.builders.FragmentBuilders;
import app.di.component.ComponentBuilder;
import app.di.component.ModuleBuilder;
import app.ui.observers.BaseThemedActivity;

import java.util.Map;

import javax.inject.Provider;

/**
 * Details of one settled session, with its map; hosts the settled-session fragment.
 */
public class CompactSettledSessionActivity extends BaseThemedActivity implements FragmentBuilders {

    public Map<Class<? extends Fragment>, Provider<ComponentBuilder>> fragmentInjectors;

    /**
     * Injects a CompactSettledSessionActivity; its builder takes the CompactSettledSessionActivityHolder that hands out the activity.
     */
    public interface Injector {
        void inject(CompactSettledSessionActivity activity);

        interface Builder extends ModuleBuilder<Injector, CompactSettledSessionActivityHolder> {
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

        Injector.Builder builder = (Injector.Builder) ((ActivityBuilders) getApplication()).activityBuilder(CompactSettledSessionActivity.class);
        builder.withModule(new CompactSettledSessionActivityHolder(this)).build().inject(this);

        // A restored fragment manager already holds the fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.toolbar_container_content, new SettledSessionFragment())
                    .commit();
        }
    }
}
