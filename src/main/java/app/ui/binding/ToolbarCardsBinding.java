/*
 * Abstract binding that holds the views of a screen: a toolbar, three cards, one primary and two
 * secondary buttons, and three value text views inside a ConstraintLayout. Each of these views is
 * also exposed under a second field name, and both names refer to the same object, so callers may
 * use either set. Subclasses supply the binding logic; this class only stores views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinobex.ui_components.views.HcPrimaryButtonView;
import com.brinobex.ui_components.views.HcSecondaryButtonView;

public abstract class ToolbarCardsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final HcSecondaryButtonView secondaryButton;
    @NonNull
    public final HcSecondaryButtonView tertiaryButton;
    @NonNull
    public final HcPrimaryButtonView primaryButton;
    @NonNull
    public final CardView card1;
    @NonNull
    public final CardView card2;
    @NonNull
    public final CardView card3;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView valueView;
    // The schedule setup screen's names for the toolbar, the root layout and the save button.
    @NonNull
    public final Toolbar appBar;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final HcPrimaryButtonView btnSave;
    // Its names for the cancel and delete buttons and the days, start and end time values.
    @NonNull
    public final HcSecondaryButtonView btnCancel;
    @NonNull
    public final HcSecondaryButtonView btnDelete;
    @NonNull
    public final TextView txtDaysValue;
    @NonNull
    public final TextView txtStartTimeValue;
    @NonNull
    public final TextView txtEndTimeValue;

    public ToolbarCardsBinding(Object bindingComponent, @NonNull View root, int localFieldCount, Toolbar toolbar, HcSecondaryButtonView secondaryButton, HcSecondaryButtonView tertiaryButton, HcPrimaryButtonView primaryButton, CardView card1, CardView card2, CardView card3, ImageView imageView13, ConstraintLayout root1, TextView textView12, TextView titleView, TextView textView14, TextView subtitleView, TextView textView16, TextView textView17, TextView valueView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = (Toolbar) toolbar;
        this.secondaryButton = (HcSecondaryButtonView) secondaryButton;
        this.tertiaryButton = (HcSecondaryButtonView) tertiaryButton;
        this.primaryButton = (HcPrimaryButtonView) primaryButton;
        this.card1 = (CardView) card1;
        this.card2 = (CardView) card2;
        this.card3 = (CardView) card3;
        // root1 is the layout's root view; the bare root parameter is the binding's root View
        // passed to the superclass.
        this.root = (ConstraintLayout) root1;
        this.titleView = (TextView) titleView;
        this.subtitleView = (TextView) subtitleView;
        this.valueView = (TextView) valueView;
        // The alias fields are assigned after the primary ones and point at the same views, so a
        // listener or text set through either name applies to one widget.
        this.appBar = this.toolbar;
        this.mainLayout = this.root;
        this.btnSave = this.primaryButton;
        this.btnCancel = this.secondaryButton;
        this.btnDelete = this.tertiaryButton;
        this.txtDaysValue = this.titleView;
        this.txtStartTimeValue = this.valueView;
        this.txtEndTimeValue = this.subtitleView;
    }
}
