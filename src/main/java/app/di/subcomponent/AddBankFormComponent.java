/*
 * Declares the contract a component must meet to inject AddBillingFragment2: an inject method and
 * a nested builder. The builder's ComponentBuilder type ties a ViewHolderView2 module to this
 * component as the built result.
 */
package app.di.subcomponent;

import app.addbankaccount.AddBillingFragment2;
import app.di.component.ComponentBuilder;
import app.di.fragment.ViewHolderView2;
import app.di.scope.ComponentDef;

/**
 * Injects the checkout's shipping-address form (AddBillingFragment2); the host activity hands out
 * its builder, which is given the fragment's view through a ViewHolderView2 module.
 */
public interface AddBankFormComponent extends ComponentDef<AddBillingFragment2> {
    void inject(AddBillingFragment2 fragment);

    interface Builder extends ComponentBuilder<AddBankFormComponent, ViewHolderView2> {
    }
}
