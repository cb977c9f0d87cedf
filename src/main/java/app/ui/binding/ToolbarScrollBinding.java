/*
 * Base binding for a toolbar above a ScrollView whose content is a LinearLayout, with a bindable
 * ProgressIndicator in model. A subclass implements setModel, which accepts null; this class only
 * keeps the views given to its constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.business.details.StateHolder.ProgressIndicator;

public abstract class ToolbarScrollBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout contentLayout;
    @Bindable
    public ProgressIndicator model;

    public ToolbarScrollBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, ScrollView scrollView, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
    }

    public abstract void setModel(@Nullable ProgressIndicator model);

}
