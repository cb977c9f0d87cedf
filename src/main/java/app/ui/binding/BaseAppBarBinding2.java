/*
 * Abstract binding that keeps the binding of an included app bar layout in the final field card,
 * which the constructor sets once.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for a layout that wraps one included app bar, "card".
 */
public abstract class BaseAppBarBinding2 extends ViewDataBinding {
    public final AppBarBinding card;

    public BaseAppBarBinding2(Object bindingComponent, View root, int localFieldCount, AppBarBinding card) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
    }
}
