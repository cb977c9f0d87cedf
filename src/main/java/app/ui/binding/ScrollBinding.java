/*
 * Abstract base for a binding over a ScrollView with a message TextView; subclasses implement
 * setState to supply the ViewModelMarker kept in state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.business.details.ViewModelMarker;

public abstract class ScrollBinding extends ViewDataBinding {

    /**
     * Mutable and unset until a subclass assigns it, so it may be null.
     */
    public ViewModelMarker state;
    public final ScrollView scrollView;
    public final TextView messageView;

    public ScrollBinding(Object bindingComponent, View root, int localFieldCount
            , TextView view, ScrollView scrollView, TextView messageView) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.messageView = messageView;
    }

    public abstract void setState(ViewModelMarker state);
}
