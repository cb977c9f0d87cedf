/*
 * Abstract base for a button-bar layout binding that holds the close, positive and negative
 * buttons and the message text as final fields. Subclasses resolve these views from the inflated
 * layout and pass them in with the local field count, which goes to ViewDataBinding to size its
 * table of observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final TextView message;

    public ButtonBarBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , ImageButton closeButton
        , Button positiveButton
        , Button negativeButton
        , TextView message
        ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.message = message;
    }
}
