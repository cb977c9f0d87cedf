package com.brinobex.presentation.mobile.activity;

import androidx.fragment.app.Fragment;

import com.brinobex.presentation.mobile.fragment.SettledSessionFragment;
import app.di.activity2.CompactSettledSessionActivityHolder;
import app.di.component.ModuleBuilder;

/**
 * Details of one settled session, with its map; hosts the settled-session fragment.
 */
public class CompactSettledSessionActivity extends ToolbarContainerActivity {

    /**
     * Injects a CompactSettledSessionActivity; its builder takes the CompactSettledSessionActivityHolder that hands out the activity.
     */
    public interface Injector {
        void inject(CompactSettledSessionActivity activity);

        interface Builder extends ModuleBuilder<Injector, CompactSettledSessionActivityHolder> {
        }
    }

    @Override
    protected void inject(Object builder) {
        ((Injector.Builder) builder).withModule(new CompactSettledSessionActivityHolder(this)).build().inject(this);
    }

    @Override
    protected Fragment createFragment() {
        return new SettledSessionFragment();
    }
}
