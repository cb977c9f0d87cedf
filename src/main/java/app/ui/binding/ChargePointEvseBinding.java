/*
 * Binds a row with an included address header and left and right arrow icons that page through the
 * items of a ListLocationPresenter. setViewModel stores the presenter and marks bit 8.
 * executeBindings then reuses or creates one NextClickListener and one PreviousClickListener and
 * points them at the presenter. It also reads the presenter's nextVisible and previousVisible
 * ObservableInt fields and registers them in local slots 0 and 2, so onFieldChange marks bits 1
 * and 4 when they change. Each arrow's visibility follows its observable, and the header is
 * rebound last through executeBindingsOn.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ext.common.CommonExtensionsKt;
import app.ui.holders.ListLocationPresenter;
import com.brinobex.businessapp.R;

public class ChargePointEvseBinding extends SessionBinding2 {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public NextClickListener nextListener;
    public PreviousClickListener previousListener;
    public long mDirtyFlags;
    public final LinearLayout evseGroup;

    /**
     * Shows the item before the presenter's current one; on the first item the index becomes -1,
     * nothing is shown, and an IndexOutOfBoundsException naming the index goes to errorReporter
     * instead of being thrown.
     */
    public static class PreviousClickListener implements View.OnClickListener {
        public ListLocationPresenter viewModel;

        @Override
        public void onClick(View view) {
            ListLocationPresenter viewModel = this.viewModel;
            int index = viewModel.currentIndex - 1;
            // Example: with 3 items and currentIndex 2 the index is 1 and showItemAt(1) runs; with
            // currentIndex 0 it is -1 and fails the lower bound.
            if (index >= 0 && index < viewModel.items.size()) {
                viewModel.showItemAt(index);
            } else {
                String message = CommonExtensionsKt.format("onClickPrevious index out of bounds index=%d", index);
                viewModel.errorReporter.report(new IndexOutOfBoundsException(message));
            }
        }
    }

    /**
     * Steps forward like PreviousClickListener steps back; past the last item, for example
     * currentIndex 2 of 3 items giving index 3, the error is reported rather than thrown.
     */
    public static class NextClickListener implements View.OnClickListener {
        public ListLocationPresenter viewModel;

        @Override
        public void onClick(View view) {
            ListLocationPresenter viewModel = this.viewModel;
            int index = viewModel.currentIndex + 1;
            if (index >= 0 && index < viewModel.items.size()) {
                viewModel.showItemAt(index);
            } else {
                String message = CommonExtensionsKt.format("onClickNext index out of bounds index=%d", index);
                viewModel.errorReporter.report(new IndexOutOfBoundsException(message));
            }
        }
    }

    static  {
        // Five slots: root LinearLayout at 0, the two icons at 1 and 2, the item_cp_address
        // include at 3 inside the root (index 0), and the evse group frame at 4.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"item_cp_address"}, new int[]{3}, new int[]{R.layout.item_cp_address});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.charge_point_evse_group, 4);
    }

    public ChargePointEvseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private ChargePointEvseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, with slot 0 mapping to dirty bit 1, slot 1 to bit 2 and slot 2
        // to bit 4 in onFieldChange.
        super(bindingComponent, root, 3, (TextPairBinding2) bindings[3], (FrameLayout) bindings[4], (ImageView) bindings[1], (ImageView) bindings[2]);
        this.mDirtyFlags = -1;
        // Registers the header as a child binding, so its rebinds are tied to this one.
        setContainedBinding(this.header);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.evseGroup = (LinearLayout) bindings[0];
        this.evseGroup.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean changed = false;
        // Each slot sets its own dirty bit only when fieldId is 0, a whole-object change; any
        // other field id returns false and triggers no rebind.
        switch(localFieldId) {
            case 0: {
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags | 1;
                        return true;
                    }
                }
                else {
                    return changed;
                }
            }
            case 1: {
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags | 2;
                        return true;
                    }
                }
                else {
                    return changed;
                }
            }
            case 2: {
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags | 4;
                        return true;
                    }
                }
                else {
                    return changed;
                }
            }
            default: {
                return changed;
            }
        }
    }

    @Override
    public void setViewModel(ListLocationPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 8 makes executeBindings rewire both click listeners and re-read both
            // visibilities.
            this.mDirtyFlags = this.mDirtyFlags | 8;
        }

        this.notifyPropertyChanged(0x21);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // rebind sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ListLocationPresenter viewModel = this.viewModel;
        NextClickListener nextClickListener = null;
        PreviousClickListener previousClickListener = null;
        // Both stay 0 (View.VISIBLE) when the presenter or its observable is null.
        int nextVisibility = 0;
        int previousVisibility = 0;
        // 0x1D covers bits 1, 4, 8 and 16, which are all the bits this block reads from.
        if((0x1D & dirtyFlags) != 0) {
            // Listeners are kept across rebinds and only retargeted; with a null presenter both
            // stay null, and the later setOnClickListener calls then clear the icons' listeners.
            if((dirtyFlags & 0x18) != 0 && viewModel != null) {
                nextClickListener = this.nextListener;
                if(nextClickListener == null) {
                    nextClickListener = new NextClickListener();
                    this.nextListener = nextClickListener;
                }

                nextClickListener.viewModel = viewModel;
                previousClickListener = this.previousListener;
                if(previousClickListener == null) {
                    previousClickListener = new PreviousClickListener();
                    this.previousListener = previousClickListener;
                }

                previousClickListener.viewModel = viewModel;
            }

            if((dirtyFlags & 0x19) != 0) {
                ObservableInt nextVisible = null;
                if(viewModel != null) {
                    nextVisible = viewModel.nextVisible;
                }

                // updateRegistration moves slot 0 to the new observable, so its changes come back
                // through onFieldChange as bit 1; passing null drops the old registration.
                this.updateRegistration(0, nextVisible);
                if(nextVisible != null) {
                    nextVisibility = nextVisible.get();
                }
            }

            // Mask 0x1C is bit 4 from previousVisible, bit 8 from the view model and bit 16 from
            // invalidateAll.
            if((dirtyFlags & 0x1C) != 0) {
                ObservableInt previousVisible = null;
                if(viewModel != null) {
                    previousVisible = viewModel.previousVisible;
                }

                this.updateRegistration(2, previousVisible);
                if(previousVisible != null) {
                    previousVisibility = previousVisible.get();
                }
            }
        }

        // Example: after only nextVisible changes, dirtyFlags is 1, this mask fails, and the
        // listeners set earlier stay on the icons.
        if((dirtyFlags & 0x18) != 0) {
            this.leftIcon.setOnClickListener(previousClickListener);
            this.rightIcon.setOnClickListener(nextClickListener);
        }

        if((dirtyFlags & 0x1C) != 0) {
            this.leftIcon.setVisibility(previousVisibility);
        }

        if((dirtyFlags & 0x19) != 0) {
            this.rightIcon.setVisibility(nextVisibility);
        }

        // Runs the header's own pending bindings after this row's, whatever the dirty bits are.
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit; otherwise the result is whatever the header
        // reports.
        boolean pending = true;
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return pending;
            }
        }

        if(!this.header.hasPendingBindings()) {
            pending = false;
        }

        return pending;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is the full-refresh bit and is in every mask of executeBindings, so the next
            // rebind touches the listeners and both visibilities.
            this.mDirtyFlags = 16;
        }

        this.header.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The view model comes only through setViewModel; every id returns false.
        return false;
    }
}
