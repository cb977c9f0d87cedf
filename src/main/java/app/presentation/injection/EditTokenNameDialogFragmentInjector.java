/*
 * Declares the injection component for the EditTokenNameDialogFragment dialog; its Builder is
 * typed by EmptyHolder and adds a module setter of its own.
 */
package app.presentation.injection;

import com.brinobex.presentation.hc.token_name.EditTokenNameDialogFragment;
import app.di.fragment.EmptyHolder;
import app.di.component.ComponentBuilder;
import app.di.module.ModuleTemplate;
import app.di.scope.ComponentDef;

/**
 * Injects a EditTokenNameDialogFragment; the host activity hands out its builder, which must be given
 * a EmptyHolder before building.
 */
public interface EditTokenNameDialogFragmentInjector extends ComponentDef<EditTokenNameDialogFragment> {
    void inject(EditTokenNameDialogFragment fragment);

    /**
     * The redeclared setter is narrowed to EmptyHolder and returns this Builder, so calls chain
     * without a cast.
     */
    interface Builder extends ComponentBuilder<EditTokenNameDialogFragmentInjector, EmptyHolder> {
        /** Sets the module the subcomponent is built from; same as withModule. */
        Builder module(EmptyHolder module);
    }
}
