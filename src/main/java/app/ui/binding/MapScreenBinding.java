/*
 * Binds a map screen that hosts a MapView, several containers and two included layouts, a cobrand
 * logo and a current-filter view, but has no variables of its own. Each pass only clears its flag
 * and then runs the two child bindings; invalidation, pending checks and the lifecycle owner are
 * all cascaded to both children. Changes reported by the children set bits in dirtyFlags through
 * onFieldChange.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.maps.MapView;
import com.brinobex.businessapp.R;

public class MapScreenBinding extends MapBinding {
	
	public static final ViewDataBinding.IncludedLayouts includes;
	
	public static final SparseIntArray viewIds;
	
	/**
	 * 0x1 the filter include changed, 0x2 the logo include changed, 0x10 a full invalidation.
	 */
	public long dirtyFlags;
	
	public final CoordinatorLayout coordinator;
	
	public final FrameLayout container;
	
	static {
		includes = new ViewDataBinding.IncludedLayouts(10);
		// Slot 1, a LinearLayout, includes view_current_cobrand_logo into slot 3, and slot 2, a
		// FrameLayout, includes view_current_filter into slot 4.
		includes.setIncludes(1,
			new String[] {
				"view_current_cobrand_logo"
			},
			new int[] {
				3
			},
			new int[] {
				R.layout.view_current_cobrand_logo
			});
		includes.setIncludes(2,
			new String[] {
				"view_current_filter"
			},
			new int[] {
				4
			},
			new int[] {
				R.layout.view_current_filter
			});
		viewIds = new SparseIntArray();
		// Id-based slots 5 to 9: map view, sub-detail view, search container, session container
		// and progress view.
		viewIds.put(R.id.google_map, 5);
		viewIds.put(R.id.map_sub_detail_view, 6);
		viewIds.put(R.id.search_container, 7);
		viewIds.put(R.id.session_container, 8);
		viewIds.put(R.id.map_progress_view, 9);
	}
	
	public MapScreenBinding(DataBindingComponent _bindingComponent, View _root) {
		this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 10, includes, viewIds));
	}
	private MapScreenBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
		// Local field count 2, one per include; the super constructor receives the logo binding
		// (3), filter binding (4), map view (5), linear container (1), progress view (9),
		// sub-detail view (6), search container (7) and session container (8).
		super(_bindingComponent, _root, 2, (FlagsBinding) _bindings[3], (FabBaseBinding) _bindings[4], (MapView) _bindings[5], (LinearLayout) _bindings[1], (FrameLayout) _bindings[9], (FrameLayout) _bindings[6], (FrameLayout) _bindings[7], (LinearLayout) _bindings[8]);
		this.dirtyFlags = -1L;
		// Each include is registered as a child only when present, so its changes reach
		// onFieldChange here.
		if (this.flagsBinding != null) {
			setContainedBinding(this.flagsBinding);
		}
		if (this.fabBinding != null) {
			setContainedBinding(this.fabBinding);
		}
		this.linearContainer.setTag(null);
		this.coordinator = (CoordinatorLayout) _bindings[0];
		this.coordinator.setTag(null);
		this.container = (FrameLayout) _bindings[2];
		this.container.setTag(null);
		_root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
	
	@Override
	public void setLifecycleOwner(LifecycleOwner owner) {
		super.setLifecycleOwner(owner);
		// Both children need the owner to observe their own LiveData.
		this.flagsBinding.setLifecycleOwner(owner);
		this.fabBinding.setLifecycleOwner(owner);
	}
	
	@Override
	public void executeBindings() {
		synchronized(this) {
				// There is no expression to evaluate; clearing the flag is this binding's share of
				// the pass.
				this.dirtyFlags = 0L;
		}
		// Children run on every pass, whatever bits were set here.
		executeBindingsOn(this.flagsBinding);
		executeBindingsOn(this.fabBinding);
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
				if (this.dirtyFlags != 0) {
					return true;
				}
		}
		// Pending if this binding or either child has work left.
		if (this.flagsBinding.hasPendingBindings()) {
			return true;
		}
		if (this.fabBinding.hasPendingBindings()) {
			return true;
		}
		return false;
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
				// 0x10 replaces earlier bits; no expression here reads it, it only marks a pass as
				// due.
				this.dirtyFlags = 0x10L;
		}
		// Cascades so both children also do a full pass.
		this.flagsBinding.invalidateAll();
		this.fabBinding.invalidateAll();
		requestRebind();
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field 0 is the filter include and 1 the logo include; any other id returns false.
		switch (localFieldId) {
		case 0 :
			return onChangeCurrentFilter((FabBaseBinding) object, fieldId);
		case 1 :
			return onChangeCobrandLogo((FlagsBinding) object, fieldId);
		}
		return false;
	}
	// Field id 0 stands for a change of all properties
	private boolean onChangeCurrentFilter(FabBaseBinding filter, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeCobrandLogo(FlagsBinding logo, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
}
