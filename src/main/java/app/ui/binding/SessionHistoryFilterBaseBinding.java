/*
 * Declares a binding base for a session history filter screen with a toolbar, a filter list, a
 * reset text, an apply button and a ConstraintLayout root. It has no variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brinobex.ui_components.views.HcPrimaryButtonView;

public abstract class SessionHistoryFilterBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar appBar;
    @NonNull
    public final HcPrimaryButtonView applyButton;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView reset;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The parameter order differs from the field order, and btnApplyLayout is passed in but not
     * assigned to any field. Subclasses must pass views in this parameter order.
     */
    public SessionHistoryFilterBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.Toolbar appBar
        , HcPrimaryButtonView applyButton
        , android.widget.FrameLayout btnApplyLayout
        , TextView reset
        , RecyclerView list
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.applyButton = applyButton;
        this.list = list;
        this.reset = reset;
        this.rootLayout = rootLayout;
    }
}
