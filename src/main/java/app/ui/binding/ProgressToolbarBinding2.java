/*
 * Base binding for a screen with a toolbar, an action button, a circular progress indicator and a
 * content layout. It also exposes the button and the indicator under a second pair of names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.brinobex.ui_components.views.HcPrimaryButtonView;

public abstract class ProgressToolbarBinding2 extends ViewDataBinding {
    public final Toolbar toolbar;

    public final HcPrimaryButtonView actionButton;

    public final CircularProgressIndicator progress;

    public final ConstraintLayout contentLayout;

    // The restarting screen's names for the continue button and the progress shown while the
    // charger is away.
    public final HcPrimaryButtonView buttonContinue;

    public final CircularProgressIndicator warningMessage;

    public ProgressToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        Toolbar toolbar, HcPrimaryButtonView actionButton, CircularProgressIndicator progress,
        ConstraintLayout layout, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.actionButton = actionButton;
        this.progress = progress;
        this.contentLayout = layout;
        // buttonContinue and warningMessage are the same objects as actionButton and progress, so
        // anything done through either name acts on one view.
        this.buttonContinue = actionButton;
        this.warningMessage = progress;
    }

}
