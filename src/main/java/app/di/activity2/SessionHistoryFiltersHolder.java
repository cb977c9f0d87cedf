/*
 * Wraps one SessionHistoryFiltersActivity in a final public field, which
 * SessionHistoryFiltersProvider reads.
 */
package app.di.activity2;

import app.di.module.BaseModule;

import com.brinobex.presentation.mobile.activity.SessionHistoryFiltersActivity;

public class SessionHistoryFiltersHolder extends BaseModule {

    public final SessionHistoryFiltersActivity activity;

    public SessionHistoryFiltersHolder(
            SessionHistoryFiltersActivity activity
    ) {
        this.activity = activity;
    }
}
