/*
 * Binds one ChargePointStatusItem to a row with an icon, a badge, a progress indicator and two
 * text views. The item is observed in slot 0, and each of its property changes sets one dirty bit.
 * executeBindings then recomputes and applies only the values whose mask contains that bit, the
 * item bit 0x1 or the full-rebind bit 0x80. Boolean flags on the item become GONE or VISIBLE, text
 * fields go straight to text views, and a resource id goes through a helper into an image view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.brinobex.businessapp.R;

import app.charging.items.ChargePointStatusItem;
import app.ext.common.CommonExtensionsKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ChargePointBindingImpl extends CircularProgressBinding {

    /**
     * Lists views that have an id but no binding expression; the charge point FrameLayout gets
     * index 6, after the six bound views at 0 to 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoput_charge_point, 6);
    }
    public final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 is the item itself, 0x2 to 0x40 are its single properties and 0x80 is a full rebind;
     * 0x100 to 0x2000 record the branch taken for each boolean.
     */
    public long mDirtyFlags = -1L;

    public ChargePointBindingImpl(DataBindingComponent bindingComponent, View root) {
         // Seven slots: six bound views plus the one view from sViewsWithIds.
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ChargePointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
         super(bindingComponent, root, 1
             , (ImageView) bindings[1]
             , (ImageView) bindings[2]
             , (FrameLayout) bindings[6]
             , (CircularProgressIndicator) bindings[3]
             , (TextView) bindings[5]
             , (TextView) bindings[4]
             );
         this.icon.setTag(null);
         this.badge.setTag(null);
         // The root ConstraintLayout is kept only so its tag can be cleared; no value is bound to
         // it.
         this.mboundView0 = (ConstraintLayout) bindings[0];
         this.mboundView0.setTag(null);
         this.progress.setTag(null);
         this.titleView.setTag(null);
         this.subtitleView.setTag(null);
         root.setTag(R.id.dataBinding, this);
         invalidateAll();
    }

    @Override
    public void setViewModel(ChargePointStatusItem ViewModel) {
        // Registers the new item in slot 0, replacing any earlier one, so its change notifications
        // reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }

     @Override
     public void executeBindings() {
         long dirtyFlags;
         synchronized(this) {
             dirtyFlags = this.mDirtyFlags;
             this.mDirtyFlags = 0;
         }
         ChargePointStatusItem viewModelValue = this.viewModel;
         String titleStatus;
         String subtitle;
         int progressVisibility;
         int subtitleVisibility;
         int iconResId;
         int iconVisibility;
         // 0xff covers the item, property and full-rebind bits; when none of them is set, nothing
         // is read.
         if ((dirtyFlags & 0xffL) != 0) {
                 // Each value is read only when its own mask is dirty and the item is non-null;
                 // otherwise it falls back to null or 0.
                 titleStatus = (dirtyFlags & 0x91L) != 0 && viewModelValue != null ? viewModelValue.titleStatus : null;
                 subtitle = (dirtyFlags & 0xa1L) != 0 && viewModelValue != null ? viewModelValue.subtitle : null;
                 long highlightedFlags = dirtyFlags & 0x89L;
                 if (highlightedFlags != 0) {
                         boolean highlighted;
                         if (viewModelValue != null) {
                                 highlighted = viewModelValue.highlighted;
                         } else {
                                 highlighted = false;
                         }
                         if (highlightedFlags != 0) {
                                 dirtyFlags |= highlighted ? 0x800L : 0x400L;
                         }
                         // Example: an item with highlighted false yields GONE, and a null item
                         // also yields GONE because highlighted then defaults to false.
                         progressVisibility = !highlighted ? View.GONE : View.VISIBLE;
                 } else {
                         progressVisibility = 0;
                 }
                 long hasSubtitleFlags = dirtyFlags & 0xc1L;
                 if (hasSubtitleFlags != 0) {
                         // hasSubtitle is a boxed Boolean, and safeUnbox maps null to false, so a
                         // missing value gives GONE.
                         boolean hasSubtitle = ViewDataBinding.safeUnbox(viewModelValue != null ? viewModelValue.hasSubtitle : null);
                         if (hasSubtitleFlags != 0) {
                                 dirtyFlags |= hasSubtitle ? 0x200L : 0x100L;
                         }
                         subtitleVisibility = !hasSubtitle ? View.GONE : View.VISIBLE;
                 } else {
                         subtitleVisibility = 0;
                 }
                 iconResId = (dirtyFlags & 0x85L) != 0 && viewModelValue != null ? viewModelValue.iconResId : 0;
                 long showDividerFlags = dirtyFlags & 0x83L;
                 if (showDividerFlags != 0) {
                         boolean showDivider;
                         if (viewModelValue != null) {
                                 showDivider = viewModelValue.showDivider;
                         } else {
                                 showDivider = false;
                         }
                         if (showDividerFlags != 0) {
                                 dirtyFlags |= showDivider ? 0x2000L : 0x1000L;
                         }
                         iconVisibility = !showDivider ? View.GONE : View.VISIBLE;
                 } else {
                         iconVisibility = 0;
                 }
         } else {
                 titleStatus = null;
                 subtitle = null;
                 iconVisibility = 0;
                 subtitleVisibility = 0;
                 iconResId = 0;
                 progressVisibility = 0;
         }
         // Each update below runs only for its own mask, so a change to one property, such as
         // fieldId 50 setting 0x8, touches only the progress indicator.
         if ((dirtyFlags & 0x83L) != 0) {
                 this.icon.setVisibility(iconVisibility);
         }
         if ((dirtyFlags & 0x85L) != 0) {
                 CommonExtensionsKt.setImageResourceSafely(this.badge, iconResId);
         }
         if ((dirtyFlags & 0x89L) != 0) {
                 this.progress.setVisibility(progressVisibility);
         }
         if ((dirtyFlags & 0xa1L) != 0) {
                 TextViewBindingAdapter.setText(this.titleView, subtitle);
         }
         if ((dirtyFlags & 0xc1L) != 0) {
                 this.titleView.setVisibility(subtitleVisibility);
         }
         if ((dirtyFlags & 0x91L) != 0) {
                 TextViewBindingAdapter.setText(this.subtitleView, titleStatus);
         }
     }
     @Override
     public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
         switch(localFieldId) {
             case 0 :
                 return onChangeViewModel((ChargePointStatusItem) object, fieldId);
         }
         return false;
     }
    private boolean onChangeViewModel(ChargePointStatusItem viewModel, int fieldId) {
        // fieldId 0 means the whole item changed; it sets the same bit as setViewModel, which
        // every mask includes. The other ids each map to a single property bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is in every mask, so a full rebind runs all six view updates.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 86 is the only variable this layout accepts.
        if (86 == variableId) {
            setViewModel((ChargePointStatusItem) variable);
        } else {
            return false;
        }
        return true;
    }
}
