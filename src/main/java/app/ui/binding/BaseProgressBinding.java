/*
 * Abstract base for a progress screen binding that keeps a toolbar, a layout, a secondary button,
 * a progress indicator and three texts, all given by a subclass. Each view is stored under two
 * field names, so code written against either set of names reaches the same view object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.brinobex.ui_components.views.HcSecondaryButtonView;

public abstract class BaseProgressBinding extends ViewDataBinding {

    public final TextView chargePointInfo;
    public final TextView costEstimatedText;
    public final LinearProgressIndicator progressBar;
    public final ConstraintLayout progressLayout;
    public final HcSecondaryButtonView secondaryButton;
    public final TextView stopChargingStatus;
    public final Toolbar toolbar;

    // The firmware progress screen's names for the same views: the toolbar, the root layout, the
    // cancel button, and the message, progress, time texts and the indicator.
    public final Toolbar appBar;
    public final ConstraintLayout mainLayout;
    public final HcSecondaryButtonView progressView;
    public final TextView txtMessage;
    public final TextView txtProgress;
    public final TextView txtTime;
    public final LinearProgressIndicator linearProgressIndicator;

    public BaseProgressBinding(Object component, View view, int layoutRes,
        Toolbar toolbar,
        HcSecondaryButtonView secondaryButton,
        LinearProgressIndicator progressBar,
        ConstraintLayout progressLayout,
        TextView stopChargingStatus,
        TextView chargePointInfo,
        TextView costEstimatedText) {
        super(component, view, layoutRes);
        this.toolbar = toolbar;
        this.secondaryButton = secondaryButton;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.stopChargingStatus = stopChargingStatus;
        this.chargePointInfo = chargePointInfo;
        this.costEstimatedText = costEstimatedText;
        // Each alias is assigned from the same constructor parameter as its counterpart above:
        // appBar is toolbar, mainLayout is progressLayout, progressView is secondaryButton,
        // txtMessage is stopChargingStatus, txtProgress is chargePointInfo, txtTime is
        // costEstimatedText and linearProgressIndicator is progressBar.
        this.appBar = toolbar;
        this.mainLayout = progressLayout;
        this.progressView = secondaryButton;
        this.txtMessage = stopChargingStatus;
        this.txtProgress = chargePointInfo;
        this.txtTime = costEstimatedText;
        this.linearProgressIndicator = progressBar;
    }

}
