/*
 * Binding for a session-day layout with a date text view and a session list, declaring no
 * variables, so each pass just clears its dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import com.brinobex.businessapp.R;

public class SessionDayBinding extends ListBinding3 {
	
	public static final SparseIntArray viewIds;
	
	public long dirtyFlags;
	
	public final LinearLayout root;
	
	static {
		viewIds = new SparseIntArray();
		// Slot 1 gets the date text and slot 2 the session RecyclerView; slot 0 is the root
		// LinearLayout.
		viewIds.put(R.id.txt_date, 1);
		viewIds.put(R.id.session_day_list, 2);
	}
	
	public SessionDayBinding(DataBindingComponent _bindingComponent, View _root) {
		this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, (ViewDataBinding.IncludedLayouts) null, viewIds));
	}
	private SessionDayBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
		super(_bindingComponent, _root, 0, (RecyclerView) _bindings[2], (TextView) _bindings[1]);
		// invalidateAll replaces this with 0x1, so one pass is pending after construction.
		this.dirtyFlags = -1L;
		this.root = (LinearLayout) _bindings[0];
		this.root.setTag(null);
		_root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
	
	@Override
	public void executeBindings() {
		synchronized(this) {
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
		// The local field count is 0, so nothing is observed.
		return false;
	}
}
