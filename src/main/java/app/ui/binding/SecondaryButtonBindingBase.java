/*
 * Abstract binding for a row with a secondary button, a plain button and a subtitle; each of the
 * three views is exposed under two field names that refer to the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brinobex.ui_components.views.HcSecondaryButtonView;

public abstract class SecondaryButtonBindingBase extends ViewDataBinding {
    public final HcSecondaryButtonView secondaryButton;
    public final Button button;
    public final TextView subtitle;
    // The names the subclass and the cable option screen read the button, the change button and the
    // status text by.
    public final HcSecondaryButtonView cancelButton;
    public final Button btnChange;
    public final TextView txtStatus;

    public SecondaryButtonBindingBase(Object component, View root, int bloccalFieldId,
            HcSecondaryButtonView secondaryButton, Button button, ImageView image, TextView title, TextView subtitle) {
        super(component, root, bloccalFieldId);
        // Each argument is assigned twice, so secondaryButton and cancelButton, button and
        // btnChange, and subtitle and txtStatus are always the same views.
        this.secondaryButton = secondaryButton;
        this.button = button;
        this.subtitle = subtitle;
        this.cancelButton = secondaryButton;
        this.btnChange = button;
        this.txtStatus = subtitle;
    }
}
