package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinobex.presentation.mobile.widget.ListLayout;

/**
 * Base holding an included action binding and the list layout of the start session screen.
 */
public abstract class StartSessionBaseBinding extends ViewDataBinding {
    @NonNull
    public final ButtonDataBinding viewActionBinding;
    @NonNull
    public final ListLayout listLayout;

    public StartSessionBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ButtonDataBinding viewActionBinding
        , ListLayout listLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.viewActionBinding = viewActionBinding;
        this.listLayout = listLayout;
    }
}
