/*
 * Declares the injection component for ChargeCardListFragment, pairing it through the nested
 * Builder with ChargeCardListBinding.
 */
package app.presentation.injection;

import com.brinobex.presentation.mobile.fragment.ChargeCardListFragment;

import app.di.component.ComponentBuilder;
import app.di.fragment.ChargeCardListBinding;
import app.di.scope.ComponentDef;

/**
 * Injects a ChargeCardListFragment; the host activity hands out its builder, which must be given
 * a ChargeCardListBinding before building.
 */
public interface ChargeCardListFragmentInjector extends ComponentDef<ChargeCardListFragment> {
    /**
     * Void, so the fragment passed in is the only place its work shows.
     */
    void inject(ChargeCardListFragment fragment);

    interface Builder extends ComponentBuilder<ChargeCardListFragmentInjector, ChargeCardListBinding> {
    }
}
