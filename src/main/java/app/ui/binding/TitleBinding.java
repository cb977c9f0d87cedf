/*
 * Abstract base that exposes only the title text view of a text row. It declares no binding
 * variables, so nothing here writes to the view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a row that only shows a title; the holder writes the text into txtTitle itself.
 */
public abstract class TitleBinding extends ViewDataBinding {
    public final TextView txtTitle;

    public TitleBinding(Object bindingComponent, View root, int localFieldCount, TextView txtTitle) {
        super(bindingComponent, root, localFieldCount);
        this.txtTitle = txtTitle;
    }
}
