package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brinobex.ui_components.views.HcLinkButtonView;

/**
 * Base for a title view bound to an HcLinkButtonView. The subclass supplies the root layout and
 * dirty-flag handling.
 */
public abstract class LinkButtonBindingBase extends ViewDataBinding {
    /**
     * Reference to the title view.
     */
    public final TextView titleView;
    // The name the button view reads the label by.
    public final TextView txtButton;

    /**
     * HcLinkButtonView associated with the view.
     */
    public HcLinkButtonView button;

    /**
     * Text shown in the title view.
     */
    public String text;

    /**
     * Constructor.
     */
    public LinkButtonBindingBase(Object bindingComponent, View root,
                                 int localFieldCount, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        // Views are fixed at construction, while the bound values below are set later through the
        // abstract setters.
        this.titleView = titleView;
        this.txtButton = titleView;
    }

    /**
     * Set the title text.
     *
     * @param text The new value.
     */
    public abstract void setText(String text);

    /**
     * Set the HcLinkButtonView value.
     *
     * @param button The new value.
     */
    public abstract void setButton(HcLinkButtonView button);
}
