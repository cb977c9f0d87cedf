package com.brinobex.presentation.mobile.activity;

import androidx.fragment.app.Fragment;

import com.brinobex.presentation.mobile.fragment.SessionHistoryListFragment;
import app.di.activity2.CompactSessionHistoryHolder;
import app.di.component.ModuleBuilder;

/**
 * The user's charge session history as a list; opened from the side menu once logged in.
 */
public class CompactSessionHistoryActivity extends ToolbarContainerActivity {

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

    @Override
    protected void inject(Object builder) {
        ((Injector.Builder) builder).withModule(new CompactSessionHistoryHolder(this)).build().inject(this);
    }

    @Override
    protected Fragment createFragment() {
        return new SessionHistoryListFragment();
    }
}
