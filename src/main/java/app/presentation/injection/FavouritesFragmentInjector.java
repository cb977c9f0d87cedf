/*
 * Declares the injection component for FavouritesFragment, with a nested Builder typed by
 * ModuleTemplate and a setter of its own.
 */
package app.presentation.injection;

import com.brinobex.presentation.mobile.fragment.FavouritesFragment;

import app.di.component.ComponentBuilder;
import app.di.module.ModuleTemplate;
import app.di.scope.ComponentDef;

/**
 * Injects a FavouritesFragment; the host activity hands out its builder, which must be given
 * the FavouritesHolder module before building.
 */
public interface FavouritesFragmentInjector extends ComponentDef<FavouritesFragment> {
    void inject(FavouritesFragment fragment);

    /**
     * The setter takes any ModuleTemplate, so the compiler does not check that the module passed
     * is the one named above.
     */
    interface Builder extends ComponentBuilder<FavouritesFragmentInjector, ModuleTemplate> {
        /** Sets the module the subcomponent is built from; same as withModule. */
        Builder module(ModuleTemplate module);
    }
}
