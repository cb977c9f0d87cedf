/*
 * Declares a binding base that exposes a custom ListView and an included ButtonDataBinding for its
 * action area.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinobex.presentation.mobile.widget.v2.ListView;

public abstract class ListBaseBinding2 extends ViewDataBinding {
    @NonNull
    public final ListView listView;
    @NonNull
    public final ButtonDataBinding actionBar;

    /**
     * The actionBinding parameter is stored in the field named actionBar.
     */
    public ListBaseBinding2(Object bindingComponent, View root, int localFieldCount
        , ListView listView
        , ButtonDataBinding actionBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
        this.actionBar = actionBinding;
    }
}
