package com.brinobex.presentation.mobile.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.brinobex.businessapp.R;

import com.brinobex.presentation.mobile.fragment.SessionHistoryListFragment;
import app.di.activity2.CompactSessionHistoryHolder;
import app.di.builders.ActivityBuilders;
import app.di.builders.FragmentBuilders;
import app.di.component.ComponentBuilder;
import app.di.component.ModuleBuilder;
import app.ui.observers.BaseThemedActivity;

import java.util.Map;

import javax.inject.Provider;

/**
 * The user's charge session history as a list; opened from the side menu once logged in.
 */
public class CompactSessionHistoryActivity extends BaseThemedActivity implements FragmentBuilders {

    /** Request code the side menu starts this screen with. */
    public static final int defaultCode = DEFAULT_REQUEST_CODE;

    public Map<Class<? extends Fragment>, Provider<ComponentBuilder>> fragmentInjectors;

    /**
     * Injects a CompactSessionHistoryActivity; its builder takes the CompactSessionHistoryHolder that hands out the activity.
     */
    public interface Injector {
        void inject(CompactSessionHistoryActivity activity);

        interface Builder extends ModuleBuilder<Injector, CompactSessionHistoryHolder> {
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

        Injector.Builder builder = (Injector.Builder) ((ActivityBuilders) getApplication()).activityBuilder(CompactSessionHistoryActivity.class);
        builder.withModule(new CompactSessionHistoryHolder(this)).build().inject(this);

        // A restored fragment manager already holds the fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.toolbar_container_content, new SessionHistoryListFragment())
                    .commit();
        }
    }
}
