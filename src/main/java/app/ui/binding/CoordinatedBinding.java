/*
 * Abstract holder for a layout with an included app bar binding inside a CoordinatorLayout. The
 * constructor passes the component, root view and field count to ViewDataBinding and keeps the two
 * views in final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.brinobex.presentation.mobile.widget.CoordinatedFrameLayout;

public abstract class CoordinatedBinding extends ViewDataBinding {
    public final AppBarBinding appBar;
    public final CoordinatorLayout coordinator;

    public CoordinatedBinding(Object obj, View view, int i, AppBarBinding appBarBinding, CoordinatorLayout coordinatorLayout, CoordinatedFrameLayout layout) {
        super(obj, view, i);
        this.appBar = appBarBinding;
        this.coordinator = coordinatorLayout;
    }
}
