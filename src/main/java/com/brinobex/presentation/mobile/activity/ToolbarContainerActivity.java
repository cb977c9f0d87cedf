/*
 * Serves as the base for screens that host a single fragment. onCreate sets the shared toolbar
 * layout with a close button that finishes the activity and asks the subclass to inject itself.
 * Only on a fresh start does it add the fragment the subclass creates. The builder is looked up
 * with getClass(), so each subclass receives the builder registered for its own class and casts it
 * in inject. Hosted fragments then get their injectors through fragmentBuilder from the map that
 * injection fills.
 */
package com.brinobex.presentation.mobile.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.brinobex.businessapp.R;

import app.di.builders.ActivityBuilders;
import app.di.builders.FragmentBuilders;
import app.di.component.ComponentBuilder;
import app.ui.observers.BaseThemedActivity;

import java.util.Map;

import javax.inject.Provider;

/**
 * A screen that hosts one fragment below a closing toolbar (layout activity_toolbar_container): it injects
 * itself through the builder the application holds for its class, then adds its fragment once.
 */
public abstract class ToolbarContainerActivity extends BaseThemedActivity implements FragmentBuilders {

    /**
     * Filled by the subclass's inject and read by fragmentBuilder when the hosted fragment injects
     * itself.
     */
    public Map<Class<? extends Fragment>, Provider<ComponentBuilder>> fragmentInjectors;

    /** Injects this screen with the builder the application holds for its class. */
    protected abstract void inject(Object builder);

    /** The fragment this screen hosts. */
    protected abstract Fragment createFragment();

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

        // Runs before the fragment transaction, so fragmentInjectors is set when the new fragment
        // asks for its builder.
        inject(((ActivityBuilders) getApplication()).activityBuilder(getClass()));

        // A restored fragment manager already holds the fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.toolbar_container_content, createFragment())
                    .commit();
        }
    }
}
