/*
 * Binds a charging schedule screen whose only bound values are fixed: the titles of three buttons
 * and the color of the tertiary one, all taken from resources. No variable or observable is used,
 * so the single dirty bit comes only from invalidateAll. The buttons are therefore set up on the
 * first executeBindings after construction and again after any later invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.content.res.AppCompatResources;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HcPrimaryButtonView;
import com.brinobex.ui_components.views.HcSecondaryButtonView;
import androidx.databinding.DataBindingComponent;

public class ChargingScheduleBindingImpl extends ToolbarCardsBinding {

    /**
     * Maps the layout's unbound ids to binding indices 4 to 15; indices 0 to 3 are the root and
     * the three buttons, which are the only tagged views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.card_start_time, 5);
        sViewsWithIds.put(R.id.txt_start_time, 6);
        sViewsWithIds.put(R.id.txt_start_time_value, 7);
        sViewsWithIds.put(R.id.card_end_time, 8);
        sViewsWithIds.put(R.id.txt_end_time, 9);
        sViewsWithIds.put(R.id.txt_end_time_value, 10);
        sViewsWithIds.put(R.id.card_days, 11);
        sViewsWithIds.put(R.id.txt_days, 12);
        sViewsWithIds.put(R.id.txt_days_value, 13);
        sViewsWithIds.put(R.id.imageView12, 14);
        sViewsWithIds.put(R.id.txt_message, 15);
    }
    public long mDirtyFlags = -1L;

    public ChargingScheduleBindingImpl(DataBindingComponent bindingComponent, View root) {
         // Sixteen slots cover the four tagged views and the twelve ids from sViewsWithIds.
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ChargingScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
         // The local field count is 0 because nothing is observed.
         super(bindingComponent, root, 0
             , (Toolbar) bindings[4]
             , (HcSecondaryButtonView) bindings[2]
             , (HcSecondaryButtonView) bindings[3]
             , (HcPrimaryButtonView) bindings[1]
             , (CardView) bindings[11]
             , (CardView) bindings[8]
             , (CardView) bindings[5]
             , (ImageView) bindings[14]
             , (ConstraintLayout) bindings[0]
             , (TextView) bindings[12]
             , (TextView) bindings[13]
             , (TextView) bindings[9]
             , (TextView) bindings[10]
             , (TextView) bindings[15]
             , (TextView) bindings[6]
             , (TextView) bindings[7]
             );
         this.secondaryButton.setTag(null);
         this.tertiaryButton.setTag(null);
         this.primaryButton.setTag(null);
         // This root is the ConstraintLayout field held by the base class, not the constructor's
         // View parameter.
         this.root.setTag(null);
         root.setTag(R.id.dataBinding, this);
         invalidateAll();
    }

     @Override
     public void executeBindings() {
         long dirtyFlags;
         synchronized(this) {
             dirtyFlags = this.mDirtyFlags;
             this.mDirtyFlags = 0;
         }
         // Only invalidateAll sets bit 0x1, so these resource lookups run once per invalidation,
         // not on every executeBindings call.
         if ((dirtyFlags & 0x1L) != 0) {
                 this.secondaryButton.setTitle(this.secondaryButton.getResources().getString(R.string.hc_cancel));
                 // The tertiary button, which removes the schedule, takes its color states from a
                 // resource.
                 this.tertiaryButton.setColorStateList(AppCompatResources.getColorStateList(this.tertiaryButton.getContext(), R.color.newmotion_danger_shade_dark));
                 this.tertiaryButton.setTitle(this.tertiaryButton.getResources().getString(R.string.hc_charging_schedule_remove_scheduling));
                 this.primaryButton.setTitle(this.primaryButton.getResources().getString(R.string.hc_save));
         }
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
             mDirtyFlags = 0x1L;
         }
         requestRebind();
     }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }
}
