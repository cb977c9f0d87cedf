/*
 * Abstract data-binding base holding a primary and a secondary button view; subclasses implement
 * setState to bind a BleConnectCpFlowViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ble.connectcp.BleConnectCpFlowViewModel;

import com.brinobex.ui_components.views.HcPrimaryButtonView;
import com.brinobex.ui_components.views.HcSecondaryButtonView;

public abstract class PrimaryActionBinding extends ViewDataBinding {
	
	public final HcPrimaryButtonView primaryButton;
	
	public final HcSecondaryButtonView secondaryButton;
	
	public PrimaryActionBinding(Object _bindingComponent, View _root, int _localFieldCount, HcPrimaryButtonView primaryButton, HcSecondaryButtonView secondaryButton) {
		super(_bindingComponent, _root, _localFieldCount);
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
	}
	
	public abstract void setState(BleConnectCpFlowViewModel state);
}
