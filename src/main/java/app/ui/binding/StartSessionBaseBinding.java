/*
 * Declares a binding base for the start session screen: an included ButtonDataBinding for the
 * action area and a ListLayout. It also carries a nullable Fragment reference, which callers set
 * and read through plain accessors.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.brinobex.presentation.mobile.widget.ListLayout;

public abstract class StartSessionBaseBinding extends ViewDataBinding {
    @NonNull
    public final ButtonDataBinding viewActionBinding;
    @NonNull
    public final ListLayout listLayout;

    /**
     * Forwards the standard arguments to ViewDataBinding and keeps the included action binding and
     * the list layout as non-null fields.
     */
    public StartSessionBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ButtonDataBinding viewActionBinding
        , ListLayout listLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.viewActionBinding = viewActionBinding;
        this.listLayout = listLayout;
    }

    /** The fragment showing this screen, set by the fragment's injection module. */
    @Nullable
    protected Fragment mFragment;

    /**
     * Only stores the reference. Nothing in this class reads mFragment.
     */
    public void setFragment(@Nullable Fragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * Returns null until setFragment has been called.
     */
    @Nullable
    public Fragment getFragment() {
        return mFragment;
    }
}
