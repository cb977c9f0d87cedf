/*
 * Module object that keeps the ListPanelBinding given at construction, from which
 * ListLayoutFactory2, LogoPanelFactory and TextViewFactory each read one part.
 */
package app.di.fragment;

import com.brinobex.presentation.mobile.fragment.FavouritesFragment;

import app.di.module.ModuleTemplate;
import app.ui.binding.ListPanelBinding;

public class FavouritesHolder extends ModuleTemplate {

    public final ListPanelBinding binding;

    public FavouritesHolder(FavouritesFragment fragment,
                            ListPanelBinding binding) {
        this.binding = binding;
    }
}
