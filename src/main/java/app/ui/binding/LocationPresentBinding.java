/*
 * Binds a root FrameLayout that includes a session item layout and makes the whole frame clickable
 * for a ListLocationHolder. setDevice stores the holder, sets dirty bit 2 and schedules a rebind.
 * executeBindings reuses one LocationClickListener, points it at the current holder, installs it
 * on the frame and runs the included binding's pending work. Bit 1 marks a change reported by the
 * included binding, bit 2 a new holder and bit 4 a full invalidation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.brinobex.businessapp.R;

import app.ui.holders.ListLocationHolder;

import java.util.Objects;

public class LocationPresentBinding extends DeviceBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public LocationClickListener clickHandler;
    public long dirtyFlags;
    public final FrameLayout locationLayout;

    static {
        // Slot 0, the root frame, includes item_list_location_present at slot 1; the size 2
        // matches the mapBindings count below.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"item_list_location_present"}, new int[]{1}, new int[]{R.layout.item_list_location_present});
    }

    public LocationPresentBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, INCLUDES, null));
    }

    private LocationPresentBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // One observed local field: field 0 is the included header binding at slot 1.
        super(bindingComponent, view, 1, (SessionBinding2) objArr[1]);
        // All bits are set until invalidateAll below replaces them with 4.
        this.dirtyFlags = -1L;
        // Marks the included binding as owned by this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.header);
        this.locationLayout = (FrameLayout) objArr[0];
        this.locationLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * One instance is kept per binding and reused; executeBindings swaps its model instead of
     * creating a new listener on each pass.
     */
    public static class LocationClickListener implements View.OnClickListener {
        public ListLocationHolder model;

        @Override
        public void onClick(View view) {
            ListLocationHolder model = this.model;

            // Throws NullPointerException at click time if no holder is set.
            Objects.requireNonNull(model);
            x1.m.b.i.d(view, "view");
            // Reads the cell's item at click time and pushes it into the holder's itemClicks.
            model.itemClicks.accept(model.itemCell.getItem());
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Shares the owner with the included header binding.
        this.header.setLifecycleOwner(owner);
    }

    @Override
    public void setDevice(ListLocationHolder model) {
        this.device = model;
        synchronized (this) {
            // Bit 2 tells executeBindings that the click listener must be pointed at the new
            // holder.
            this.dirtyFlags |= 2;
        }
        // generated BR id of this variable
        notifyPropertyChanged(33);
        // Schedules executeBindings instead of running it now, so several changes collapse into
        // one pass.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListLocationHolder model = this.device;
        LocationClickListener listener = null;
        // Mask 6 keeps bits 2 and 4. Example: after setDevice the flags are 2, and 2 & 6 = 2, so
        // the listener is rebound; with only bit 1 set, 1 & 6 = 0 and the listener is left as is.
        long changed = dirtyFlag & 6;
        // With a null holder the listener stays null, so the frame's click listener is cleared
        // below.
        if (changed != 0 && model != null) {
            listener = this.clickHandler;
            if (listener == null) {
                listener = new LocationClickListener();
                this.clickHandler = listener;
            }
            listener.model = model;
        }
        if (changed != 0) {
            this.locationLayout.setOnClickListener(listener);
        }
        // Runs the header's pending bindings in the same pass.
        executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts.
        return this.header.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id is rejected and false is returned.
        if (33 == variableId) {
            setDevice((ListLocationHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone replaces bits 1 and 2; because 4 & 6 != 0, the listener is still rebuilt
            // from the current holder.
            this.dirtyFlags = 4;
        }
        // Cascades the full refresh into the header.
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included header binding, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeDevice((SessionBinding2) object, fieldId);
    }

    private boolean onChangeDevice(SessionBinding2 device, int fieldId) {
        // Field id 0 sets bit 1 and reports it as handled; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
