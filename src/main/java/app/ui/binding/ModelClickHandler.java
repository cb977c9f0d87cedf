package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.charging.items.FooterSettingsItem;

/**
 * Base binding of a clickable footer whose clicks go to its bound footer item.
 */
public abstract class ModelClickHandler extends ViewDataBinding {
    @Nullable
    public FooterSettingsItem viewModel;

    public ModelClickHandler(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable FooterSettingsItem viewModel);
}
