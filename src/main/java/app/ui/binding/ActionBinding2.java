/*
 * Abstract view holder for a screen with a title, three labels, two frame containers, an included
 * action view and a footer stub, plus a ScreenView model slot. A concrete subclass passes in the
 * views it has already found. This constructor hands the first three arguments to ViewDataBinding
 * and keeps the named views in final fields for direct access.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.brinobex.businessapp.databinding.ViewAction2Binding;

import app.business.details.StateHolder.ScreenView;

public abstract class ActionBinding2 extends ViewDataBinding {
    public final ViewAction2Binding actionBinding;
    public final FrameLayout bottomContainer;
    public final FrameLayout container;
    /**
     * ViewStubProxy wraps a ViewStub, so the footer view exists only after the stub has been
     * inflated.
     */
    public final ViewStubProxy footerLayout;
    public final TextView labelOne;
    public final TextView labelThree;
    public final TextView labelTwo;
    public final TextView titleText;
    public ScreenView viewModel;

    /**
     * Abstract, so each concrete subclass decides how the model is stored and pushed to the views.
     */
    public abstract void setViewModel(ScreenView screenView);

    public ActionBinding2(Object obj, View view, int i, FrameLayout frameLayout, TextView textView, TextView textView2, TextView textView3, ViewStubProxy viewStubProxy, ViewAction2Binding viewAction2Binding, FrameLayout frameLayout2, TextView textView4, TextView textView5, TextView textView6) {
        super(obj, view, i);
        this.container = frameLayout;
        this.titleText = textView;
        this.footerLayout = viewStubProxy;
        this.actionBinding = viewAction2Binding;
        this.bottomContainer = frameLayout2;
        this.labelOne = textView4;
        this.labelTwo = textView5;
        this.labelThree = textView6;
    }
}
