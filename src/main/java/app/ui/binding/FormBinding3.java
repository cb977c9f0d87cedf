/*
 * Abstract holder for a form screen: title, subtitle and two text views, a text input inside an
 * InputLayout, an error text, a scroll view, an included action view and a footer stub, plus a
 * LocationViewModelContract slot. The constructor keeps the located views in final fields, and the
 * abstract setter leaves storing and binding the model to the concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.textfield.TextInputEditText;
import com.brinobex.businessapp.databinding.ViewAction2Binding;
import com.brinobex.presentation.mobile.widget.design.InputLayout;

import app.business.details.LocationViewModelContract;

public abstract class FormBinding3 extends ViewDataBinding {
    public final ViewAction2Binding actionBinding;
    public final TextView errorText;
    /**
     * Stub proxy; the footer view exists only after inflation.
     */
    public final ViewStubProxy footerLayout;
    public final TextView firstText;
    public final TextInputEditText inputField;
    public final InputLayout inputLayout;
    public final ScrollView scrollView;
    public final TextView secondText;
    public final TextView subtitleText;
    public final TextView titleText;
    public LocationViewModelContract viewModel;

    public abstract void setViewModel(LocationViewModelContract locationViewModelContract);

    public FormBinding3(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextInputEditText textInputEditText, ViewStubProxy viewStubProxy, ScrollView scrollView2, TextView textView5, ViewAction2Binding viewAction2Binding, InputLayout inputLayout2, TextView textView6) {
        super(obj, view, i);
        // textView to textView4 fill the title, subtitle, first and second texts in order;
        // textView5 is the error text.
        this.titleText = textView;
        this.subtitleText = textView2;
        this.firstText = textView3;
        this.secondText = textView4;
        this.inputField = textInputEditText;
        this.footerLayout = viewStubProxy;
        this.scrollView = scrollView2;
        this.errorText = textView5;
        this.actionBinding = viewAction2Binding;
        this.inputLayout = inputLayout2;
    }
}
