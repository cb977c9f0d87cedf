/*
 * Stores one ActiveSessionActivity in a final public field, which the ActiveSession providers in
 * this package return.
 */
package app.di.activity2;

import app.di.module.BaseModule;

import com.brinobex.presentation.mobile.activity.ActiveSessionActivity;

public class ActiveSessionHolder extends BaseModule {

    public final ActiveSessionActivity activity;

    public ActiveSessionHolder(
            ActiveSessionActivity activity
    ) {
        this.activity = activity;
    }
}
