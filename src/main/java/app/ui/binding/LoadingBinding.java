/*
 * Abstract binding for a loading view, holding a circular progress indicator and its text label.
 * It has no bound variables, only the two view references copied in by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class LoadingBinding extends ViewDataBinding {

    public final CircularProgressIndicator progress;
    public final TextView progressLabel;

    public LoadingBinding(Object component, View root, int fieldCount, CircularProgressIndicator progress, TextView text) {
        super(component, root, fieldCount);

        this.progress = progress;
        this.progressLabel = text;
    }
}
