/*
 * ToolbarContainerActivity supplies the toolbar and the fragment container, and this class fills
 * in its two hooks: inject, which builds the component with a CompactSessionHistoryHolder, and
 * createFragment, which returns the history list. The ChargeSessionPresenterV2 callbacks from the
 * list each start another activity and leave this screen in the back stack.
 */
package com.brinobex.presentation.mobile.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.brinobex.presentation.mobile.fragment.SessionHistoryListFragment;
import app.charging.ChargeSessionPresenterV2;
import app.charging.session.SettledSession;
import app.di.activity2.CompactSessionHistoryHolder;
import app.di.component.ModuleBuilder;

/**
 * The user's charge session history as a list; opened from the side menu once logged in. It is the
 * list's router: a session opens its details, the filter item the history filters, and the cost
 * disclaimer its explanation.
 */
public class CompactSessionHistoryActivity extends ToolbarContainerActivity implements ChargeSessionPresenterV2 {

    /** Request code the side menu starts this screen with. */
    public static final int defaultCode = DEFAULT_REQUEST_CODE;

    /**
     * Injects a CompactSessionHistoryActivity; its builder takes the CompactSessionHistoryHolder that hands out the activity.
     */
    public interface Injector {
        void inject(CompactSessionHistoryActivity activity);

        interface Builder extends ModuleBuilder<Injector, CompactSessionHistoryHolder> {
        }
    }

    /**
     * The base class passes the builder as a plain Object; the cast assumes it is this activity's
     * Injector.Builder and throws otherwise.
     */
    @Override
    protected void inject(Object builder) {
        ((Injector.Builder) builder).withModule(new CompactSessionHistoryHolder(this)).build().inject(this);
    }

    @Override
    protected Fragment createFragment() {
        // Returns a new list fragment on each call.
        return new SessionHistoryListFragment();
    }

    /** A session of the list: opens its details. */
    @Override
    public void showResult(SettledSession settledSession) {
        // The session's id goes to CompactSettledSessionActivity.createIntent, which stores it as
        // that screen's session extra.
        startActivity(CompactSettledSessionActivity.createIntent(this, settledSession.id));
    }

    /** The filter item: opens the history filters. */
    @Override
    public void onChange() {
        // Starts the filters with no extras.
        startActivity(new Intent(this, SessionHistoryFiltersActivity.class));
    }

    /** The cost disclaimer's "read more": explains what the shown costs leave out. */
    @Override
    public void onValue(Object value) {
        // The value argument is ignored. The intent comes from
        // CompactSettledSessionActivity.costInfoIntent, so both screens open the same page.
        startActivity(CompactSettledSessionActivity.costInfoIntent(this));
    }
}
