package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinobex.ui_components.views.SquareSelectableView;

/**
 * Base for a selectable tile with an image, two labels and a background container. The subclass
 * decides the background and label visibility.
 */
public abstract class SquareSelectableBindingBase extends ViewDataBinding {
    /**
     * The item image.
     */
    public final ImageView image;
    /**
     * Main label view.
     */
    public final TextView primaryLabel;
    /**
     * Secondary label view.
     */
    public final TextView secondaryLabel;
    /**
     * The container of the item.
     */
    public final ConstraintLayout container;

    /*
     * Bindables.
     */
    public SquareSelectableView squareView;
    public String secondaryText;
    public Boolean selected;
    /**
     * Any of these may be null. The subclass treats a null selected as unselected and a null
     * primary text as a hidden label.
     */
    public String primaryText;

    /**
     * Constructor.
     */
    public SquareSelectableBindingBase(Object bindingComponent, View root, int localFieldCount,
                                    ImageView image, TextView primaryLabel,
                                    TextView secondaryLabel, ConstraintLayout container) {
        super(bindingComponent, root, localFieldCount);

        this.image = image;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        // The image is located by id and keeps its own tag. The other views have their binding
        // tags cleared by the subclass.
        this.container = container;
    }

    /**
     * Set the selected state value.
     *
     * @param selected True if the item is selected.
     */
    public abstract void setSelected(Boolean selected);

    /**
     * Set the secondary text value.
     *
     * @param secondaryText The new text.
     */
    public abstract void setSecondaryText(String secondaryText);

    /**
     * Set the primary text value.
     *
     * @param primaryText The new text.
     */
    public abstract void setPrimaryText(String primaryText);

    /**
     * Set the SquareSelectableView value.
     *
     * @param squareView The new view.
     */
    public abstract void setSquareView(SquareSelectableView squareView);
}
