/*
 * Abstract data-binding base for a form with an included action bar, an input layout and five text
 * views, plus a FeatureFlags view model that subclasses set through setSessionModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.business.details.StateHolder.FeatureFlags;

import com.brinobex.businessapp.databinding.ViewAction2Binding;
import com.brinobex.presentation.mobile.widget.design.InputLayout;

public abstract class FormBinding extends ViewDataBinding {
	
	public final ViewAction2Binding actionBar;
	
	public final InputLayout inputLayout;
	
	public final TextView hint;
	
	public final TextView label;
	
	public final TextView message;
	
	public final TextView subtitle;
	
	public final TextView title;
	
	public FeatureFlags viewModel;
	
	/**
	 * Positional mapping: classNameTitle becomes title, chargeCpsTitle subtitle, chargeCpsSubtitle
	 * hint, chargeForm label and contentContainer message; the inputLayout field takes the
	 * InputLayout argument inputFieldLayout.
	 */
	public FormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView classNameTitle, TextView chargeCpsTitle, TextView chargeCpsSubtitle, TextView chargeForm, TextView contentContainer, ViewAction2Binding actionBar, LinearLayout inputLayout, InputLayout inputFieldLayout, TextView chargeSettingsForm) {
		super(_bindingComponent, _root, _localFieldCount);
		this.title = classNameTitle;
		this.subtitle = chargeCpsTitle;
		this.hint = chargeCpsSubtitle;
		this.label = chargeForm;
		this.message = contentContainer;
		this.actionBar = actionBar;
		this.inputLayout = inputFieldLayout;
	}
	
	public abstract void setSessionModel(FeatureFlags viewModel);
}
