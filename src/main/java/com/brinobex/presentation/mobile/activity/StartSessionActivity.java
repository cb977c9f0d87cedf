/*
 * Shows the start-charging screen. onCreate inflates the coordinated layout, sets the title and
 * the close toolbar, and injects the activity. On a fresh start it also adds the start-session
 * fragment to the coordinated container. The fragment gets its own injector through
 * fragmentBuilder, which looks up its class in the fragmentInjectors map that injection fills, so
 * injection must come before the fragment asks. The EVSE id and the analytics label are read from
 * the launching intent on every call rather than kept in fields.
 */
package com.brinobex.presentation.mobile.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.brinobex.businessapp.R;

import app.addbankaccount.StartSessionFragment;
import app.di.activity2.StartSessionActivityHolder;
import app.di.builders.ActivityBuilders;
import app.di.builders.FragmentBuilders;
import app.di.component.ComponentBuilder;
import app.di.component.ModuleBuilder;
import app.time.duration.EvseId;
import app.ui.binding.CoordinatedContainerBinding;
import app.ui.observers.BaseThemedActivity;

import java.util.Map;

import javax.inject.Provider;

/**
 * Start-session screen for one EVSE (extra {@link #EXTRA_EVSE}): hosts the fragment where the
 * user picks a charge card or token and starts charging.
 */
public class StartSessionActivity extends BaseThemedActivity implements FragmentBuilders {

    /**
     * Required: getEvseId throws when this extra is missing.
     */
    public static final String EXTRA_EVSE = "extra.evse";
    /**
     * Optional; getAnalyticsLabel returns null without it.
     */
    public static final String EXTRA_ANALYTICS_LABEL = "extra.analytics_label";

    /**
     * Injector builders keyed by fragment class, filled by inject in onCreate and read by
     * fragmentBuilder. It must be set before any hosted fragment asks for its builder.
     */
    public Map<Class<? extends Fragment>, Provider<ComponentBuilder>> fragmentInjectors;
    public CoordinatedContainerBinding binding;

    /**
     * Injects a StartSessionActivity; its builder takes the StartSessionActivityHolder that hands
     * out the activity.
     */
    public interface Injector {
        void inject(StartSessionActivity activity);

        interface Builder extends ModuleBuilder<Injector, StartSessionActivityHolder> {
        }
    }

    /** The EVSE the session is started at, as the launching intent names it. */
    public EvseId getEvseId() {
        // Read from the intent on each call, so no value is held between calls.
        String evse = getIntent().getStringExtra(EXTRA_EVSE);
        if (evse == null) {
            // Fails at once rather than building an EvseId from null.
            throw new IllegalStateException("StartSessionActivity started without " + EXTRA_EVSE);
        }
        return new EvseId(evse);
    }

    /** Where the screen was opened from, for analytics; null when not given. */
    public String getAnalyticsLabel() {
        return getIntent().getStringExtra(EXTRA_ANALYTICS_LABEL);
    }

    @Override
    public ComponentBuilder fragmentBuilder(Class<? extends Fragment> fragment) {
        return createFragmentBuilder(fragmentInjectors, fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_start_session);
        setSupportActionBar(binding.appBar.toolbar);
        setTitle(R.string.start_charging);
        binding.appBar.toolbar.setNavigationIcon(R.drawable.ic_close_24dp);
        binding.appBar.toolbar.setNavigationContentDescription(android.R.string.cancel);
        binding.appBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Runs after setContentView and before the fragment transaction, so fragmentInjectors is
        // ready when StartSessionFragment asks for its builder.
        Injector.Builder builder = (Injector.Builder) ((ActivityBuilders) getApplication()).activityBuilder(StartSessionActivity.class);
        builder.withModule(new StartSessionActivityHolder(this)).build().inject(this);

        // After a recreation the fragment manager restores the fragment itself; adding it again
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.start_session_coordinated_container, new StartSessionFragment())
                    .commit();
        }
    }
}
