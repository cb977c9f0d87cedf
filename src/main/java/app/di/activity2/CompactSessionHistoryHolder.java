/*
 * Holds one CompactSessionHistoryActivity in a final public field that is assigned only in the
 * constructor.
 */
package app.di.activity2;

import app.di.module.BaseModule;

import com.brinobex.presentation.mobile.activity.CompactSessionHistoryActivity;

public class CompactSessionHistoryHolder extends BaseModule {

    public final CompactSessionHistoryActivity activity;

    public CompactSessionHistoryHolder(
            CompactSessionHistoryActivity activity
    ) {
        this.activity = activity;
    }
}
