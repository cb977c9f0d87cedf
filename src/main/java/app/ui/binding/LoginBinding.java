/*
 * Binds the email edit text two ways to the view model's error-message LiveData and hosts an
 * included action bar and an error ViewStub. Setting the view model, a LiveData change or an
 * include change each set a bit in dirtyFlags and request a rebind; executeBindings then copies
 * the LiveData value into the field and runs the child bindings. In the other direction, text
 * edits flow through textChangedListener back into the same LiveData. LiveData changes reach the
 * binding only once a lifecycle owner is set, and setLifecycleOwner passes that owner on to the
 * action bar.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.business.details.ViewStateContract;

import com.google.android.material.textfield.TextInputEditText;
import com.brinobex.businessapp.R;
import com.brinobex.businessapp.databinding.ViewAction2Binding;
import com.brinobex.presentation.mobile.widget.design.InputLayout;

public class LoginBinding extends InputFormBinding3 {
	
	public static final ViewDataBinding.IncludedLayouts includes;
	
	public static final SparseIntArray viewIds;
	
	public InverseBindingListener textChangedListener;
	
	/**
	 * 0x1 the action bar changed, 0x2 the error-message LiveData changed, 0x4 a new view model,
	 * 0x8 a full invalidation.
	 */
	public long dirtyFlags;
	
	public final ConstraintLayout rootLayout;
	
	static {
		includes = new ViewDataBinding.IncludedLayouts(7);
		// Slot 1, the root ConstraintLayout, includes layout view_action2, whose binding goes into
		// slot 3.
		includes.setIncludes(1,
			new String[] {
				"view_action2"
			},
			new int[] {
				3
			},
			new int[] {
				R.layout.view_action2
			});
		viewIds = new SparseIntArray();
		// Id-based slots: error stub 4, reset-password message 5, email layout 6; with slots 0 to
		// 3 they fill the seven-entry array.
		viewIds.put(R.id.error_stub, 4);
		viewIds.put(R.id.reset_password_message, 5);
		viewIds.put(R.id.email_layout, 6);
	}
	
	public LoginBinding(DataBindingComponent _bindingComponent, View _root) {
		this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7, includes, viewIds));
	}
	private LoginBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
		// Local field count 2: field 0 observes the included action bar, field 1 the error-message
		// LiveData.
		super(_bindingComponent, _root, 2, (TextInputEditText) _bindings[2], (InputLayout) _bindings[6], new ViewStubProxy((ViewStub) _bindings[4]), (ScrollView) _bindings[0], (ViewAction2Binding) _bindings[3], (TextView) _bindings[5]);
		// Writes the edited text back into the view model's live data
		this.textChangedListener = new InverseBindingListener() {
			@Override
			public void onChange() {
				// Reads the current text of emailInput as a String; with no view model or a null
				// LiveData the edit goes nowhere.
				String errorMessageGet = TextViewBindingAdapter.getTextString(LoginBinding.this.emailInput);
				ViewStateContract viewModel = LoginBinding.this.viewModel;
				if (viewModel != null) {
					MutableLiveData<String> errorMessage = viewModel.getErrorMessage();
					if (errorMessage != null) {
						errorMessage.setValue(errorMessageGet);
					}
				}
			}
		};
		this.dirtyFlags = -1L;
		this.emailInput.setTag(null);
		// Ties the stub to this binding so the binding created when it inflates belongs here.
		this.errorStub.setContainingBinding(this);
		this.scrollView.setTag(null);
		this.rootLayout = (ConstraintLayout) _bindings[1];
		this.rootLayout.setTag(null);
		// Registers the include as a child so its changes and rebinds follow this binding.
		if (this.actionBar != null) {
			setContainedBinding(this.actionBar);
		}
		_root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
	
	@Override
	public void setLifecycleOwner(LifecycleOwner owner) {
		super.setLifecycleOwner(owner);
		// The included action bar needs the same owner to observe its own LiveData.
		this.actionBar.setLifecycleOwner(owner);
	}
	
	@Override
	public void setViewModel(ViewStateContract viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
				this.dirtyFlags |= 0x4L;
		}
		// Announces the change as property id 86 before scheduling the rebind.
		notifyPropertyChanged(86);
		requestRebind();
	}
	
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ViewStateContract viewModel = this.viewModel;
		String errorMessageGet = null;
		LiveData errorMessage = null;
		// 0xe is 0x2, 0x4 or 0x8: a new LiveData value, a new view model or a full refresh
		// re-reads the value, while an action-bar change alone (0x1) does not.
		if ((dirtyFlags & 0xeL) != 0) {
			errorMessage = viewModel != null ? viewModel.getErrorMessage() : null;
			// Moves the observer for local field 1 to the current LiveData; with a null view model
			// or LiveData the old observation is dropped and the field gets null text.
			updateLiveDataRegistration(1, errorMessage);
			if (errorMessage != null) {
				errorMessageGet = (String) errorMessage.getValue();
			}
		}
		if ((dirtyFlags & 0xeL) != 0) {
			// TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
			// which keeps the two-way round trip (listener writes LiveData, LiveData rebinds text)
			// from repeating.
			TextViewBindingAdapter.setText(this.emailInput, errorMessageGet);
		}
		if ((dirtyFlags & 0x8L) != 0) {
			// Attached only on a full invalidation (0x8), so the watcher is installed once after
			// construction or invalidateAll rather than on every pass.
			TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.textChangedListener);
		}
		executeBindingsOn(this.actionBar);
		// getBinding stays null until the stub has been inflated, and then there is nothing to
		// run.
		ViewDataBinding stubBinding = this.errorStub.getBinding();
		if (stubBinding != null) {
			executeBindingsOn(stubBinding);
		}
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
				if (this.dirtyFlags != 0) {
					return true;
				}
		}
		// A pending action-bar binding counts as pending for this binding too.
		if (this.actionBar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Only id 86 is accepted; the value is cast to ViewStateContract and any other id returns
		// false.
		if (86 == variableId) {
			setViewModel((ViewStateContract) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	
	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Replaces rather than adds to the flags; the 0x8 bit both refreshes the text and
				// reattaches the text watcher.
				this.dirtyFlags = 0x8L;
		}
		// Cascades to the include so its next pass is also a full one.
		this.actionBar.invalidateAll();
		requestRebind();
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Routes by local field id: 0 is the action-bar include, 1 the error-message LiveData;
		// other ids are ignored.
		switch (localFieldId) {
		case 0 :
			return onChangeInclude((ViewAction2Binding) object, fieldId);
		case 1 :
			return onChangeViewstateErrorMessage((MutableLiveData) object, fieldId);
		}
		return false;
	}
	// Field id 0 stands for a change of all properties
	private boolean onChangeInclude(ViewAction2Binding Include, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewstateErrorMessage(MutableLiveData viewstateErrorMessage, int fieldId) {
		// Only field id 0 marks the LiveData value dirty; any other id returns false.
		if (fieldId == 0) {
			synchronized(this) {
					this.dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
}
