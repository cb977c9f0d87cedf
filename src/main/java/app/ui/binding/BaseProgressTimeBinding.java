/*
 * Abstract binding that keeps a circular progress indicator and a remaining-time text view, both
 * final and set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Base for the screen that waits for a charge token to be scanned: a circular progress and the
 * remaining time.
 */
public abstract class BaseProgressTimeBinding extends ViewDataBinding {
    public final CircularProgressIndicator progressBar;
    public final TextView txtTime;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its observed-field slots from
     * it.
     */
    public BaseProgressTimeBinding(Object bindingComponent, View root, int localFieldCount,
            CircularProgressIndicator progressBar, TextView txtTime) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.txtTime = txtTime;
    }
}
