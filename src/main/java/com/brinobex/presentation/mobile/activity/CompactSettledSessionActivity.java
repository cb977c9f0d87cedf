/*
 * Shows one settled session. Like the other ToolbarContainerActivity screens, it fills in inject
 * with a CompactSettledSessionActivityHolder and createFragment with SettledSessionFragment. The
 * session id travels as a string extra: createIntent writes it and getSessionId reads it back.
 * costInfoIntent is static so the history screen can build the same cost explanation page.
 */
package com.brinobex.presentation.mobile.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.fragment.SettledSessionFragment;
import app.charging.ChargeSessionFlow;
import app.di.activity2.CompactSettledSessionActivityHolder;
import app.di.component.ModuleBuilder;
import app.time.duration.AvaId;
import app.time.duration.SessionId;

/**
 * Details of one settled session (extra {@link #EXTRA_SESSION_ID}), with its map; hosts the
 * settled-session fragment. It is the fragment's router: the station opens its location, the cost
 * disclaimer its explanation, and a session that no longer exists closes the screen.
 */
public class CompactSettledSessionActivity extends ToolbarContainerActivity implements ChargeSessionFlow {

    /**
     * Key of the session id string extra, shared by createIntent and getSessionId.
     */
    public static final String EXTRA_SESSION_ID = "com.brinobex.businessapp.extra.settled_session_id";

    /**
     * Injects a CompactSettledSessionActivity; its builder takes the CompactSettledSessionActivityHolder that hands out the activity.
     */
    public interface Injector {
        void inject(CompactSettledSessionActivity activity);

        interface Builder extends ModuleBuilder<Injector, CompactSettledSessionActivityHolder> {
        }
    }

    /** Intent that shows the settled session with the given id. */
    public static Intent createIntent(Context context, SessionId sessionId) {
        // Stores sessionId.value under EXTRA_SESSION_ID, where getSessionId reads it back with
        // getStringExtra.
        return new Intent(context, CompactSettledSessionActivity.class).putExtra(EXTRA_SESSION_ID, sessionId.value);
    }

    /** Intent of the page that explains what a session's shown cost leaves out. */
    public static Intent costInfoIntent(Context context) {
        // Title and body are resolved here from the given context's resources and travel as plain
        // strings in the intent.
        return new Intent(context, InfoActivity.class)
                .putExtra("com.brinobex.presentation.mobile.activity.EXTRA_TITLE", context.getString(R.string.csh_session_cost_title))
                .putExtra("com.brinobex.presentation.mobile.activity.EXTRA_BODY", context.getString(R.string.csh_session_cost_limitation_info));
    }

    /** The session shown, as the launching intent names it. */
    public SessionId getSessionId() {
        // Reads the intent on every call.
        String value = getIntent().getStringExtra(EXTRA_SESSION_ID);
        if (value == null) {
            // A missing extra fails at once, naming the key, instead of a SessionId being built
            // from null.
            throw new IllegalStateException("CompactSettledSessionActivity started without " + EXTRA_SESSION_ID);
        }
        return new SessionId(value);
    }

    /**
     * The cast assumes the base class passes this activity's Injector.Builder and throws
     * otherwise.
     */
    @Override
    protected void inject(Object builder) {
        ((Injector.Builder) builder).withModule(new CompactSettledSessionActivityHolder(this)).build().inject(this);
    }

    @Override
    protected Fragment createFragment() {
        return new SettledSessionFragment();
    }

    /** The station of the session: opens its location. */
    @Override
    public void routeToLocation(AvaId locationId) {
        // Opens the location on top of this screen.
        startActivity(DetailLocationActivity.createIntent(this, locationId));
    }

    /** The cost disclaimer's "read more". */
    @Override
    public void onValue(Object value) {
        // The value argument is ignored; the page is always the same one.
        startActivity(costInfoIntent(this));
    }

    /** The session is gone: nothing left to show. */
    @Override
    public void onFinish() {
        // Finishing returns the user to whichever screen opened this one.
        finish();
    }
}
