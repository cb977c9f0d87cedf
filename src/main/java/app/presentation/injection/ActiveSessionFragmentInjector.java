/*
 * Declares the injection component for ActiveSessionFragment, a ComponentDef over that fragment
 * whose nested Builder is typed by this component and ActiveSessionFragmentHolder.
 */
package app.presentation.injection;

import com.brinobex.presentation.mobile.fragment.ActiveSessionFragment;

import app.di.component.ComponentBuilder;
import app.di.fragment.ActiveSessionFragmentHolder;
import app.di.scope.ComponentDef;

/**
 * Injects an ActiveSessionFragment; the host activity hands out its builder, which must be given
 * an ActiveSessionFragmentHolder before building.
 */
public interface ActiveSessionFragmentInjector extends ComponentDef<ActiveSessionFragment> {
    /**
     * Returns nothing; whatever it supplies reaches the fragment only through the instance passed
     * in.
     */
    void inject(ActiveSessionFragment fragment);

    interface Builder extends ComponentBuilder<ActiveSessionFragmentInjector, ActiveSessionFragmentHolder> {
    }
}
