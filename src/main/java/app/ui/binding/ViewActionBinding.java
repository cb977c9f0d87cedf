package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.databinding.ViewAction2Binding;

/**
 * Base binding that wraps one included ViewAction2Binding layout.
 */
public abstract class ViewActionBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ViewAction2Binding action;

    public ViewActionBinding(Object bindingComponent, @NonNull View root, int localFieldCount, ViewAction2Binding action) {
        super(bindingComponent, root, localFieldCount);
        this.action = (ViewAction2Binding) action;
    }
}
