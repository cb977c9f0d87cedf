/*
 * Abstract holder for a layout with a Toolbar and a ScrollView kept as final fields; the first
 * three constructor arguments go to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarScrollBinding2 extends ViewDataBinding {
    public final ScrollView scrollView;
    public final Toolbar toolbar;

    public ToolbarScrollBinding2(Object obj, View view, int i, Toolbar toolbar2, ScrollView scrollView2) {
        super(obj, view, i);
        this.toolbar = toolbar2;
        this.scrollView = scrollView2;
    }
}
