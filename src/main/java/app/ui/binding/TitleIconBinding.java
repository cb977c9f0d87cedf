/*
 * Binds an observable InfoLabelItem's label into a text view of a card that also holds two images
 * and a title. setItem registers the item for change notifications, its property changes come back
 * through onFieldChange as dirty bits, and executeBindings writes the label, or null when there is
 * no item.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.charging.items.InfoLabelItem;

import com.brinobex.businessapp.R;

public class TitleIconBinding extends CardBinding {
	
	public static final SparseIntArray viewIds;
	
	public long dirtyFlags;
	
	public final ConstraintLayout root;
	
	static {
		viewIds = new SparseIntArray();
		// Id-based slots 2 to 4; slot 1, the label view, is found by its binding tag and slot 0 is
		// the root ConstraintLayout.
		viewIds.put(R.id.img_icon, 2);
		viewIds.put(R.id.txt_title, 3);
		viewIds.put(R.id.img_change, 4);
	}
	
	public TitleIconBinding(DataBindingComponent _bindingComponent, View _root) {
		this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, (ViewDataBinding.IncludedLayouts) null, viewIds));
	}
	private TitleIconBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
		// Local field count 1, field 0 being the item; the arguments are the change image (4),
		// icon (2), label (1) and title (3).
		super(_bindingComponent, _root, 1, (ImageView) _bindings[4], (ImageView) _bindings[2], (TextView) _bindings[1], (TextView) _bindings[3]);
		this.dirtyFlags = -1L;
		this.root = (ConstraintLayout) _bindings[0];
		this.root.setTag(null);
		this.labelView.setTag(null);
		_root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
	
	@Override
	public void setItem(InfoLabelItem Item) {
		// Moves the observation to the new item, or drops it for null, before storing it, so
		// changes of the old item no longer mark this binding dirty.
		updateRegistration(0, Item);
		this.item = Item;
		synchronized(this) {
				// 0x1 new item or all properties changed, 0x2 label changed, 0x4 full
				// invalidation.
				this.dirtyFlags |= 0x1L;
		}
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
		InfoLabelItem ItemGet = null;
		String labelGet = null;
		ItemGet = this.item;
		// 0x7 covers all three bits, so any of them rewrites the label; e.g. a label-only change
		// (fieldId 73) sets 0x2 and takes this branch.
		if ((dirtyFlags & 0x7L) != 0) {
			labelGet = ItemGet != null ? ItemGet.label : null;
		}
		if ((dirtyFlags & 0x7L) != 0) {
			TextViewBindingAdapter.setText(this.labelView, labelGet);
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
		boolean variableSet = true;
		// Only id 86 is accepted; the value is cast to InfoLabelItem and any other id returns
		// false.
		if (86 == variableId) {
			setItem((InfoLabelItem) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	
	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Replaces the flags with the invalidation bit, which also makes the label be
				// rewritten.
				this.dirtyFlags = 0x4L;
		}
		requestRebind();
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only local field 0, the item, is observed; other ids return false.
		switch (localFieldId) {
		case 0 :
			return onChangeItem((InfoLabelItem) object, fieldId);
		}
		return false;
	}
	// Field id 0 stands for a change of all properties, 73 for the label
	private boolean onChangeItem(InfoLabelItem Item, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.dirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 73) {
			synchronized(this) {
					this.dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
}
