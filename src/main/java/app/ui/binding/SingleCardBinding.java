/*
 * Abstract binding for a layout that includes one AppBarBinding, exposed as the card field so
 * callers can reach the included views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleCardBinding extends ViewDataBinding {

    public final AppBarBinding card;

    public SingleCardBinding(Object component, View root, int fieldCount, AppBarBinding card) {
        super(component, root, fieldCount);

        this.card = card;
    }
}
