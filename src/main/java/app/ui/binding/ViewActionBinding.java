/*
 * Abstract binding that wraps an included ViewAction2Binding and a hosting Fragment. Subclasses
 * implement setFragment to store the fragment.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.brinobex.businessapp.databinding.ViewAction2Binding;

public abstract class ViewActionBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ViewAction2Binding action;

    public ViewActionBinding(Object bindingComponent, @NonNull View root, int localFieldCount, ViewAction2Binding action) {
        super(bindingComponent, root, localFieldCount);
        this.action = (ViewAction2Binding) action;
    }

    /**
     * The fragment that hosts the row; the layout binds no view to it.
     */
    @Nullable
    public Fragment fragment;

    public abstract void setFragment(@Nullable Fragment fragment);
}
