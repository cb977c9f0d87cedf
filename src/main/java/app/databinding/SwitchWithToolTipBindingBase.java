package app.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brinobex.ui_components.views.TwoStateToolTipView;

/**
 * Base for a labelled switch with a tooltip. The toggle and label views are fixed, while the
 * tooltip and label text are bindables.
 */
public abstract class SwitchWithToolTipBindingBase extends ViewDataBinding {
    /**
     * Reference to the toggle view.
     */
    public final Switch toggle;
    /**
     * Reference to the label view.
     */
    public final TextView labelView;

    /*
     * Bindables.
     */
    public TwoStateToolTipView toolTip;
    /**
     * The checked state has only a setter here. The subclass decides where that value goes.
     */
    public String label;

    /**
     * Constructor.
     *
     * @param bindingComponent The binding component.
     * @param root             The root view.
     * @param localFieldCount  The number of observed local fields.
     * @param toggle           The toggle view.
     * @param labelView        The label view.
     */
    public SwitchWithToolTipBindingBase(Object bindingComponent, View root, int localFieldCount,
                                        Switch toggle, TextView labelView) {
        super(bindingComponent, root, localFieldCount);

        this.toggle = toggle;
        // Both views come from the subclass's mapped bindings array.
        this.labelView = labelView;
    }

    /**
     * Set the checked state value.
     *
     * @param checked True if Switch should be checked.
     */
    public abstract void setChecked(Boolean checked);

    /**
     * Set the label text value.
     *
     * @param text The new label text.
     */
    public abstract void setLabel(String text);

    /**
     * Set the TwoStateToolTipView value.
     *
     * @param toolTip The tool tip view.
     */
    public abstract void setToolTip(TwoStateToolTipView toolTip);
}
