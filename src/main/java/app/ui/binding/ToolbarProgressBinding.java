/*
 * Base binding for a screen with a toolbar, a primary button, a circular progress indicator, a
 * content layout and a footer text. Each view is exposed under two names: the constructor assigns
 * the same object to both fields of a pair, so code using either set of names works on the same
 * views. No variables are declared.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.brinobex.ui_components.views.HcPrimaryButtonView;

public abstract class ToolbarProgressBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final HcPrimaryButtonView actionButton;
    @NonNull
    public final CircularProgressIndicator loadingIndicator;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView footerText;
    // The download screen's names for the toolbar, the root layout, the message text, the button
    // and the progress indicator.
    @NonNull
    public final Toolbar appBar;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final TextView txtMessage;
    @NonNull
    public final HcPrimaryButtonView primaryButton;
    @NonNull
    public final CircularProgressIndicator progressIndicator;

    public ToolbarProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, HcPrimaryButtonView actionButton, CircularProgressIndicator loadingIndicator, ConstraintLayout contentLayout, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.actionButton = actionButton;
        this.loadingIndicator = loadingIndicator;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
        // Pairs: appBar is toolbar, mainLayout is contentLayout, txtMessage is footerText,
        // primaryButton is actionButton and progressIndicator is loadingIndicator, so a change
        // made through one name shows through the other.
        this.appBar = toolbar;
        this.mainLayout = contentLayout;
        this.txtMessage = footerText;
        this.primaryButton = actionButton;
        this.progressIndicator = loadingIndicator;
    }

}
