/*
 * Declares the injection component for PermissionFragment; its Builder is typed by
 * SimpleViewHolder and adds a module setter of its own.
 */
package app.presentation.injection;

import app.addbankaccount.PermissionFragment;
import app.di.fragment.SimpleViewHolder;
import app.di.component.ComponentBuilder;
import app.di.module.ModuleTemplate;
import app.di.scope.ComponentDef;

/**
 * Injects a PermissionFragment; the host activity hands out its builder, which must be given
 * a SimpleViewHolder before building.
 */
public interface ChargeInjector extends ComponentDef<PermissionFragment> {
    void inject(PermissionFragment fragment);

    /**
     * Unlike the plain builders, it redeclares a setter narrowed to SimpleViewHolder that returns
     * this Builder, so calls chain without a cast.
     */
    interface Builder extends ComponentBuilder<ChargeInjector, SimpleViewHolder> {
        /** Sets the module the subcomponent is built from; same as withModule. */
        Builder module(SimpleViewHolder module);
    }
}
