/*
 * Declares the injection component for SearchFragment: the interface extends ComponentDef over
 * that fragment, and its nested Builder pairs it with BindingBundleHolder.
 */
package app.presentation.injection;

import app.addbankaccount.SearchFragment;
import app.di.fragment.BindingBundleHolder;
import app.di.component.ComponentBuilder;
import app.di.module.ModuleTemplate;
import app.di.scope.ComponentDef;

/**
 * Injects a SearchFragment; the host activity hands out its builder, which must be given
 * a BindingBundleHolder before building.
 */
public interface AccountInjector extends ComponentDef<SearchFragment> {
    void inject(SearchFragment fragment);

    /**
     * Its empty body adds no setter beyond ComponentBuilder's own.
     */
    interface Builder extends ComponentBuilder<AccountInjector, BindingBundleHolder> {
    }
}
