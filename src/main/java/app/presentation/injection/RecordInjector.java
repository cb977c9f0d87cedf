/*
 * Declares the injection component for SelectPaymentFragment; its Builder is typed by RootHolder2
 * and adds a module setter of its own.
 */
package app.presentation.injection;

import app.addbankaccount.SelectPaymentFragment;
import app.di.fragment.RootHolder2;
import app.di.component.ComponentBuilder;
import app.di.module.ModuleTemplate;
import app.di.scope.ComponentDef;

/**
 * Injects a SelectPaymentFragment; the host activity hands out its builder, which must be given
 * a RootHolder2 before building.
 */
public interface RecordInjector extends ComponentDef<SelectPaymentFragment> {
    void inject(SelectPaymentFragment fragment);

    /**
     * The redeclared setter is narrowed to RootHolder2 and returns this Builder, so calls chain
     * without a cast.
     */
    interface Builder extends ComponentBuilder<RecordInjector, RootHolder2> {
        /** Sets the module the subcomponent is built from; same as withModule. */
        Builder module(RootHolder2 module);
    }
}
