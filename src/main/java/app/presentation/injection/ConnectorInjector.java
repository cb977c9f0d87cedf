/*
 * Declares the injection component for AddCreditCardDetailsFragment, whose Builder is typed by
 * this component and RootHolder3.
 */
package app.presentation.injection;

import app.addbankaccount.AddCreditCardDetailsFragment;
import app.di.fragment.RootHolder3;
import app.di.component.ComponentBuilder;
import app.di.module.ModuleTemplate;
import app.di.scope.ComponentDef;

/**
 * Injects a AddCreditCardDetailsFragment; the host activity hands out its builder, which must be given
 * a RootHolder3 before building.
 */
public interface ConnectorInjector extends ComponentDef<AddCreditCardDetailsFragment> {
    /**
     * Returns nothing; it works only on the fragment instance handed to it.
     */
    void inject(AddCreditCardDetailsFragment fragment);

    interface Builder extends ComponentBuilder<ConnectorInjector, RootHolder3> {
    }
}
