/*
 * Drives the visibility and stroke color of a layout with a background view, an animated view, an
 * image, two labels and an indicator, from four bindable values held by its LottieBinding parent.
 * Each setter stores its value, sets its own dirty bit, notifies its property id and requests a
 * rebind. executeBindings later takes and clears the bits under the lock and updates only the
 * views whose bit, or the full-invalidation bit 0x40, is set. Views listed in sViewsWithIds have
 * ids but no expressions and are only handed to the parent constructor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ext.common.CommonExtensionsKt;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brinobex.businessapp.R;

public class AnimatedBackgroundBinding extends LottieBinding {
    /**
     * Maps view ids to slots in the bindings array, so mapBindings places the views that carry no
     * binding expression at fixed indexes 5 to 7.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 5);
        sViewsWithIds.put(R.id.animatedBackground, 6);
        sViewsWithIds.put(R.id.image_view, 7);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView labelView;
    // dirty bits: 0x1 firstVisible, 0x2 progress, 0x4 secondVisible, 0x20 visibleFlag, 0x40 everything
    public long dirtyFlags = -1;

    public AnimatedBackgroundBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 4 hold the root layout, the two labels and the views passed to the
        // parent from indexes 1, 2 and 4, while 5 to 7 are filled through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private AnimatedBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[6]
                , (View) bindings[5]
                , (TextView) bindings[4]
                , (SimpleDraweeView) bindings[7]
                , (TextView) bindings[1]
                , (LottieAnimationView) bindings[2]
        );
        // Clearing each bound view's tag removes the marker mapBindings used to locate it.
        this.backgroundView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (TextView) bindings[3];
        this.labelView.setTag(null);
        this.secondLabelView.setTag(null);
        this.indicatorView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind with bit 0x40, so every view gets its initial state even
        // if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 alone is enough because each group in executeBindings
            // tests its own bit together with 0x40.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setVisibleFlag(@Nullable Boolean VisibleFlag) {
        this.visibleFlag = VisibleFlag;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        // Property ids 40, 41, 68 and 69, notified by the four setters, are the same ids
        // setVariable dispatches on.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setProgress(int Progress) {
        this.progress = Progress;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setFirstVisible(@Nullable Boolean FirstVisible) {
        this.firstVisible = FirstVisible;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setSecondVisible(@Nullable Boolean SecondVisible) {
        this.secondVisible = SecondVisible;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, as the local field count is 0, so there is no
        // field-change callback to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots the bits and clears them under the lock, so a setter running during this pass
        // sets fresh bits and schedules another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean firstVisible = this.firstVisible;
        int progress = this.progress;
        Boolean secondVisible = this.secondVisible;
        Boolean visibleFlag = this.visibleFlag;
        // Locals keep their false or 0 defaults unless their group is dirty, and a view is only
        // touched when its own group is dirty, so an unused default never reaches a view.
        boolean androidxDatabindingViewDataBindingSafeUnboxFirstVisible = false;
        int firstVisibleLabelViewVISIBLEViewGONE = 0;
        int visibleFlagBackgroundViewGONEViewVISIBLE = 0;
        int visibleFlagIndicatorViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVisibleFlag = false;
        int secondVisibleSecondLabelViewVISIBLELabelViewINVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxSecondVisible = false;
        if ((dirtyFlags & 0x41L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset or null firstVisible hides
            // labelView.
            androidxDatabindingViewDataBindingSafeUnboxFirstVisible = ViewDataBinding.safeUnbox(firstVisible);
            if ((dirtyFlags & 0x41L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxFirstVisible) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // Example: firstVisible true gives VISIBLE; false or null gives GONE, which also frees
            // the label's space.
            firstVisibleLabelViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxFirstVisible) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // A null visibleFlag counts as false, which leaves the background visible and the
            // indicator gone.
            androidxDatabindingViewDataBindingSafeUnboxVisibleFlag = ViewDataBinding.safeUnbox(visibleFlag);
            if ((dirtyFlags & 0x60L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxVisibleFlag) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                }
            }
            // the flag hides the background view and shows the indicator
            visibleFlagBackgroundViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVisibleFlag) ? (View.GONE) : (View.VISIBLE));
            visibleFlagIndicatorViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVisibleFlag) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxSecondVisible = ViewDataBinding.safeUnbox(secondVisible);
            if ((dirtyFlags & 0x44L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxSecondVisible) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Unlike labelView, secondLabelView falls back to INVISIBLE, so it keeps its space in
            // the layout while hidden.
            secondVisibleSecondLabelViewVISIBLELabelViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxSecondVisible) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Both views are updated in the same pass from one flag, so they always switch in opposite
        // directions.
        if ((dirtyFlags & 0x60L) != 0) {
            this.backgroundView.setVisibility(visibleFlagBackgroundViewGONEViewVISIBLE);
            this.indicatorView.setVisibility(visibleFlagIndicatorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.labelView.setVisibility(firstVisibleLabelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.secondLabelView.setVisibility(secondVisibleSecondLabelViewVISIBLELabelViewINVISIBLE);
        }
        // Reached on bit 0x2 or 0x40, so the initial full bind applies progress 0 before any
        // setProgress call.
        if ((dirtyFlags & 0x42L) != 0) {
            CommonExtensionsKt.setStrokeColor(this.indicatorView, progress);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (40 == variableId) {
            setVisibleFlag((Boolean) variable);
        } else if (41 == variableId) {
            // The cast unboxes the Integer, so a null value for id 41 throws NullPointerException
            // instead of returning false.
            setProgress((Integer) variable);
        } else if (68 == variableId) {
            setFirstVisible((Boolean) variable);
        } else if (69 == variableId) {
            setSecondVisible((Boolean) variable);
        } else {
            // Unknown ids return false, telling the caller the variable does not belong to this
            // layout.
            return false;
        }
        return true;
    }
}
