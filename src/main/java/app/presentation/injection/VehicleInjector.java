/*
 * Declares the injection component for AddBillingFragment, pairing it through the nested Builder
 * with ViewHolderView.
 */
package app.presentation.injection;

import app.addbankaccount.AddBillingFragment;
import app.di.fragment.ViewHolderView;
import app.di.component.ComponentBuilder;
import app.di.module.ModuleTemplate;
import app.di.scope.ComponentDef;

/**
 * Injects a AddBillingFragment; the host activity hands out its builder, which must be given
 * a ViewHolderView before building.
 */
public interface VehicleInjector extends ComponentDef<AddBillingFragment> {
    void inject(AddBillingFragment fragment);

    /**
     * The empty body adds no setter beyond ComponentBuilder's own.
     */
    interface Builder extends ComponentBuilder<VehicleInjector, ViewHolderView> {
    }
}
