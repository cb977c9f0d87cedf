/*
 * Abstract binding that keeps the included app bar's binding, the coordinator layout and the
 * coordinated frame container, all final and set once by the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.brinobex.presentation.mobile.widget.CoordinatedFrameLayout;

/**
 * Binding base of a coordinator layout with an included app bar and a coordinated frame below it.
 */
public abstract class CoordinatedLayoutBinding extends ViewDataBinding {
    /**
     * This is a binding of the included layout, not a view; reach its views through it.
     */
    public final AppBarBinding appBar;
    public final CoordinatorLayout coordinator;
    public final CoordinatedFrameLayout container;

    public CoordinatedLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarBinding appBar, CoordinatorLayout coordinator, CoordinatedFrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.container = container;
    }
}
