/*
 * Binding for a vehicle filter layout with a spinner and a configure-vehicle text view but no
 * variables or expressions, so each pass only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.brinobex.businessapp.R;

public class FilterVehicleBinding extends SpinnerBinding {
	
	public static final SparseIntArray viewIds;
	
	public long dirtyFlags;
	
	static {
		viewIds = new SparseIntArray();
		// Slot 1 gets the vehicle list spinner and slot 2 the configure-vehicle text view; slot 0
		// is the root LinearLayout.
		viewIds.put(R.id.filter__by_vehicles_list, 1);
		viewIds.put(R.id.filter_by_vehicle_configure_vehicle, 2);
	}
	
	public FilterVehicleBinding(DataBindingComponent _bindingComponent, View _root) {
		this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, (ViewDataBinding.IncludedLayouts) null, viewIds));
	}
	private FilterVehicleBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
		super(_bindingComponent, _root, 0, (TextView) _bindings[2], (LinearLayout) _bindings[0], (Spinner) _bindings[1]);
		// invalidateAll below replaces this with 0x1, so hasPendingBindings reports true until the
		// first pass.
		this.dirtyFlags = -1L;
		this.configureVehicle.setTag(null);
		_root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
	
	@Override
	public void executeBindings() {
		synchronized(this) {
				// With no expression to evaluate, clearing the flag is the whole pass.
				this.dirtyFlags = 0L;
		}
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
				if (this.dirtyFlags != 0) {
					return true;
				}
				return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Reports any variable id as set without storing anything.
		boolean variableSet = true;
		return variableSet;
	}

	
	@Override
	public void invalidateAll() {
		synchronized(this) {
				this.dirtyFlags = 0x1L;
		}
		requestRebind();
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
