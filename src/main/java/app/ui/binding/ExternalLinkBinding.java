/*
 * Binds one String variable, the label text, to a TextView inside a RelativeLayout that also holds
 * an image button. setLabel or setVariable store the text and mark it dirty, and a later
 * executeBindings pass pushes it into the view. A dirty-flag word, guarded by the instance lock,
 * records what changed between passes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ExternalLinkBinding extends ImageTextBinding7 {
	
	/**
	 * Puts the open_external_link_button view into slot 2 of the array mapBindings fills, so that
	 * view is found by its id rather than by a binding tag.
	 */
	public static final SparseIntArray viewIds;
	
	/**
	 * Bit 0x1 means the label changed and 0x2 means a full invalidation; executeBindings acts when
	 * either is set.
	 */
	public long dirtyFlags;
	
	public final TextView label;
	
	public final RelativeLayout root;
	
	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.open_external_link_button, 2);
	}
	
	public ExternalLinkBinding(DataBindingComponent _bindingComponent, View _root) {
		// mapBindings walks the view tree into a three-slot array: slot 0 the root layout, slot 1
		// the label, slot 2 the image button.
		this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, (ViewDataBinding.IncludedLayouts) null, viewIds));
	}
	private ExternalLinkBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
		super(_bindingComponent, _root, 0, (ImageView) _bindings[2]);
		// The -1 is overwritten by invalidateAll at the end of the constructor, which leaves only
		// the full-refresh bit.
		this.dirtyFlags = -1L;
		this.root = (RelativeLayout) _bindings[0];
		// Clearing the tag removes the binding marker from the view once it has been located.
		this.root.setTag(null);
		this.label = (TextView) _bindings[1];
		this.label.setTag(null);
		// Lets this binding be looked up later from its root view.
		_root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
	
	@Override
	public void setLabel(String label) {
		// Stored in the inherited labelText field before the flag is set, so the next pass reads
		// the new value.
		this.labelText = label;
		synchronized(this) {
				this.dirtyFlags |= 0x1L;
		}
		// Notifies listeners of property id 47, then schedules a rebind instead of updating the
		// view at once.
		notifyPropertyChanged(47);
		requestRebind();
	}
	
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Reading and clearing under the lock means a setLabel arriving mid-pass sets fresh bits
		// and gets its own later pass rather than being lost.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String label = this.labelText;
		// 0x3 covers both bits, so the first pass after construction sets the text even if
		// setLabel was never called, in which case the text is null.
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.label, label);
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
	public void invalidateAll() {
		synchronized(this) {
				this.dirtyFlags = 0x2L;
		}
		requestRebind();
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The local field count is 0, so no observable is registered and nothing can report a
		// change.
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 47 is accepted; the value is cast to String, so another type throws
        // ClassCastException, and any other id returns false.
        if (47 == variableId) {
            setLabel((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
