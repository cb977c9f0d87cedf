/*
 * Abstract data-binding base that exposes five buttons and a status text view of a layout as final
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonGroupBinding extends ViewDataBinding {
	
	public final Button cancelButton;
	
	public final Button closeButton;
	
	public final Button primaryButton;
	
	public final Button retryButton;
	
	public final Button secondaryButton;
	
	public final TextView statusText;
	
	/**
	 * Assignment is by position: button1, button2 and button3 become cancelButton, retryButton and
	 * closeButton, and textView3 becomes statusText.
	 */
	public ButtonGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, Button primaryButton, Button secondaryButton, Button button1, Button button2, Button button3, TextView textView3, TextView textView5) {
		super(_bindingComponent, _root, _localFieldCount);
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.cancelButton = button1;
		this.retryButton = button2;
		this.closeButton = button3;
		this.statusText = textView3;
	}
}
