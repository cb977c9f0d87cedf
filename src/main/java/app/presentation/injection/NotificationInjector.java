/*
 * Declares the injection component for AddBankAccountDetailsFragment, pairing it through the
 * nested Builder with RootViewHolder.
 */
package app.presentation.injection;

import app.addbankaccount.AddBankAccountDetailsFragment;
import app.di.fragment.RootViewHolder;
import app.di.component.ComponentBuilder;
import app.di.module.ModuleTemplate;
import app.di.scope.ComponentDef;

/**
 * Injects a AddBankAccountDetailsFragment; the host activity hands out its builder, which must be given
 * a RootViewHolder before building.
 */
public interface NotificationInjector extends ComponentDef<AddBankAccountDetailsFragment> {
    /**
     * Void; it acts only on the fragment instance handed to it.
     */
    void inject(AddBankAccountDetailsFragment fragment);

    interface Builder extends ComponentBuilder<NotificationInjector, RootViewHolder> {
    }
}
