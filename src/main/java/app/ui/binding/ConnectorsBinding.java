/*
 * Abstract binding that keeps one non-null RecyclerView, connectors, assigned once by the
 * constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of a connector row: the list its holder fills with the connectors.
 */
public abstract class ConnectorsBinding extends ViewDataBinding {
    /**
     * ConnectorsBindingImpl fills it from slot 1, which it looks up by the R.id.connectors id.
     */
    @NonNull
    public final RecyclerView connectors;

    public ConnectorsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, RecyclerView connectors) {
        super(bindingComponent, root, localFieldCount);
        this.connectors = connectors;
    }
}
