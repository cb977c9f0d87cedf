/*
 * Base binding for a layout with a toolbar, a guideline and a title; the constructor passes only
 * the binding component, root and field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding2 extends ViewDataBinding {
    public ToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        Toolbar toolbar, Guideline switchGuide, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
