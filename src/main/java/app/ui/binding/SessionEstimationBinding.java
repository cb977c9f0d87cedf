/*
 * Holds references to the sixteen id-mapped views of a FrameLayout-rooted layout and binds no
 * expressions. Those views include two state containers, several image and text views, a range
 * seek bar and a button. Passes only clear the dirty flag, and every variable id is reported as
 * set without being stored.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.brinobex.businessapp.R;

public class SessionEstimationBinding extends FilterBinding3 {

    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final FrameLayout root;

    public long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_valid, 1);
        sViewsWithIds.put(R.id.session_duration_image_view, 2);
        sViewsWithIds.put(R.id.estimation_session_length, 3);
        sViewsWithIds.put(R.id.range_image_view, 4);
        sViewsWithIds.put(R.id.estimation_session_range, 5);
        sViewsWithIds.put(R.id.estimated_price_image_view, 6);
        sViewsWithIds.put(R.id.estimation_session_price, 7);
        sViewsWithIds.put(R.id.estimated_battery_percentage_values, 8);
        sViewsWithIds.put(R.id.estimated_price_minimum_value, 9);
        sViewsWithIds.put(R.id.estimated_price_maximum_value, 10);
        sViewsWithIds.put(R.id.estimated_price_range, 11);
        sViewsWithIds.put(R.id.estimated_price_battery_state_empty, 12);
        sViewsWithIds.put(R.id.estimated_price_battery_state_full, 13);
        sViewsWithIds.put(R.id.estimated_price_base_title, 14);
        sViewsWithIds.put(R.id.state_no_primary_vehicle, 15);
        sViewsWithIds.put(R.id.select_vehicle, 16);
    }

    public SessionEstimationBinding(DataBindingComponent component, View view) {
        // Seventeen slots: 0 is the root and 1 to 16 are the ids listed above, with no includes.
        this(component, view, ViewDataBinding.mapBindings(component, view, 17, null, sViewsWithIds));
    }

    private SessionEstimationBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Zero local observable slots. The arguments follow the superclass's parameter order, not
        // slot order; the first one is slot 8, the view with id
        // estimated_battery_percentage_values.
        super(component, view, 0,
            (LinearLayout) bindings[8],
            (TextView) bindings[14],
            (ImageView) bindings[12],
            (ImageView) bindings[13],
            (ImageView) bindings[6],
            (TextView) bindings[10],
            (TextView) bindings[9],
            (CrystalRangeSeekbar) bindings[11],
            (TextView) bindings[3],
            (TextView) bindings[7],
            (TextView) bindings[5],
            (ImageView) bindings[4],
            (Button) bindings[16],
            (ImageView) bindings[2],
            (LinearLayout) bindings[15],
            (LinearLayout) bindings[1]);
        // Slot 0 is always the root, since mapBindings stores the root view there.
        root = (FrameLayout) bindings[0];
        root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets 0x1 so a pass stays pending until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate, so a pass only resets the flag.
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
