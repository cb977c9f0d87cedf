/*
 * Shows a charge session that is still running. onCreate sets up a toolbar whose close icon
 * finishes the screen, injects the activity through the application's activity builder with an
 * ActiveSessionHolder, and adds ActiveSessionFragment on first creation only. The session and EVSE
 * ids come from string extras read on demand by getSessionId and getEvseId, which throw when an
 * extra is missing. As the fragment's router and listener, the activity opens location details,
 * the dialler or the charge card list, and closes itself when the session finishes.
 * fragmentBuilder gives child fragments their injector builders from the injected map.
 */
package com.brinobex.presentation.mobile.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.fragment.ActiveSessionFragment;

import app.charging.ChargeSessionObserver;
import app.charging.ChargeSessionRouter;
import app.charging.callback.ChargeFinishListener;
import app.di.activity2.ActiveSessionHolder;
import app.di.builders.ActivityBuilders;
import app.di.builders.FragmentBuilders;
import app.di.component.ComponentBuilder;
import app.di.component.ModuleBuilder;
import app.ext.common.CommonExtensionsKt;
import app.time.duration.AvaId;
import app.time.duration.EvseId;
import app.time.duration.SessionId;
import app.ui.observers.BaseThemedActivity;

import java.util.Map;

import javax.inject.Provider;

/**
 * The running session (extras {@link #EXTRA_SESSION_ID} and {@link #EXTRA_EVSE_ID}): hosts the
 * fragment that shows its live state and lets the user stop or follow it.
 */
public class ActiveSessionActivity extends BaseThemedActivity implements FragmentBuilders, ChargeSessionRouter,
        ChargeSessionObserver, ChargeFinishListener {

    /**
     * Key of a required string extra; getSessionId fails when it is absent, and so does getEvseId
     * for the key below.
     */
    public static final String EXTRA_SESSION_ID = "com.brinobex.businessapp.extra.session_id";
    public static final String EXTRA_EVSE_ID = "com.brinobex.businessapp.extra.evse_id";

    /**
     * Filled by inject in onCreate and keyed by fragment class; fragmentBuilder reads it.
     */
    public Map<Class<? extends Fragment>, Provider<ComponentBuilder>> fragmentInjectors;

    /**
     * Injects an ActiveSessionActivity; its builder takes the ActiveSessionHolder that hands out
     * the activity.
     */
    public interface Injector {
        void inject(ActiveSessionActivity activity);

        interface Builder extends ModuleBuilder<Injector, ActiveSessionHolder> {
        }
    }

    /** The session shown, as the launching intent names it. */
    public SessionId getSessionId() {
        // Reads the intent on every call and wraps the string in a new SessionId.
        return new SessionId(requireExtra(EXTRA_SESSION_ID));
    }

    /** The EVSE the session runs at, as the launching intent names it. */
    public EvseId getEvseId() {
        return new EvseId(requireExtra(EXTRA_EVSE_ID));
    }

    /**
     * Shared by both getters: a missing extra fails at once with the extra's name in the message,
     * instead of an id being built from null.
     */
    private String requireExtra(String name) {
        String value = getIntent().getStringExtra(name);
        if (value == null) {
            throw new IllegalStateException("ActiveSessionActivity started without " + name);
        }
        return value;
    }

    /** A click on the session's station opens its location. */
    @Override
    public void routeToLocation(AvaId location) {
        // Starts the location screen on top of this one, so going back returns to the running
        // session.
        startActivity(DetailLocationActivity.createIntent(this, location));
    }

    /** The session has ended, was stopped, or there is none: the screen closes. */
    @Override
    public void onFinish() {
        finish();
    }

    /** A support number from the stop dialogs is dialled. */
    @Override
    public void call(String phoneNumber) {
        // The dial intent is built from the phone number exactly as given.
        startActivity(CommonExtensionsKt.buildDialIntent(phoneNumber));
    }

    /** Starting needs a charge card: the card list opens. */
    @Override
    public void onFinished() {
        startActivity(ChargeCardListActivity.createIntent(this));
    }

    @Override
    public ComponentBuilder fragmentBuilder(Class<? extends Fragment> fragment) {
        // Looks the fragment class up in fragmentInjectors through the helper from the
        // FragmentBuilders side.
        return createFragmentBuilder(fragmentInjectors, fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_session);
        Toolbar toolbar = findViewById(R.id.active_session_app_bar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close_24dp);
        // The close icon gets the platform's cancel string as its accessibility description.
        toolbar.setNavigationContentDescription(android.R.string.cancel);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only finishes the activity and sets no result.
                finish();
            }
        });

        // The cast assumes the application implements ActivityBuilders and returns this activity's
        // Injector.Builder; anything else throws ClassCastException.
        Injector.Builder builder = (Injector.Builder) ((ActivityBuilders) getApplication()).activityBuilder(ActiveSessionActivity.class);
        // The holder gets this activity so the built component can supply it to the objects it
        // injects.
        builder.withModule(new ActiveSessionHolder(this)).build().inject(this);

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.active_session_container, new ActiveSessionFragment())
                    .commit();
        }
    }
}
