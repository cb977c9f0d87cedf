/*
 * Abstract base for a binding whose layout exposes one TextView; it stores that view and passes
 * the other arguments unchanged to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {
        public final TextView textView;
        public SingleTextBinding2(Object bindingComponent, View root
            , int localFieldCount
            , TextView textView
        ) {
            super(bindingComponent, root, localFieldCount);
            this.textView = textView;
        }
}
