/*
 * A ToolbarContainerActivity screen whose only work is building its component with a
 * SessionHistoryFiltersHolder and providing the filters fragment. It implements no router
 * interface of its own.
 */
package com.brinobex.presentation.mobile.activity;

import androidx.fragment.app.Fragment;

import com.brinobex.presentation.mobile.fragment.SessionHistoryFiltersFragment;
import app.di.activity2.SessionHistoryFiltersHolder;
import app.di.component.ModuleBuilder;

/**
 * Filters of the session history (timeframe, charge cards); hosts the filters fragment.
 */
public class SessionHistoryFiltersActivity extends ToolbarContainerActivity {

    /**
     * Injects a SessionHistoryFiltersActivity; its builder takes the SessionHistoryFiltersHolder that hands out the activity.
     */
    public interface Injector {
        void inject(SessionHistoryFiltersActivity activity);

        interface Builder extends ModuleBuilder<Injector, SessionHistoryFiltersHolder> {
        }
    }

    /**
     * The cast assumes the base class passes this activity's Injector.Builder and throws
     * otherwise.
     */
    @Override
    protected void inject(Object builder) {
        ((Injector.Builder) builder).withModule(new SessionHistoryFiltersHolder(this)).build().inject(this);
    }

    @Override
    protected Fragment createFragment() {
        // Returns a new filters fragment on each call.
        return new SessionHistoryFiltersFragment();
    }
}
