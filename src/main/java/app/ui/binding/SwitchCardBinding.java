/*
 * Binds a card with two text views and a switch, all passed to the base class after mapBindings
 * finds them. One local field is reserved for watching a WeeklyScheduleItem, and a change reported
 * for it with field id 0 marks bit 1 dirty. executeBindings only clears the flags, so neither that
 * change nor a full refresh writes any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.brinobex.businessapp.R;

import app.charging.items.WeeklyScheduleItem;

public class SwitchCardBinding extends BaseSwitchCardBinding {
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.txt_days, 1);
        VIEW_IDS.put(R.id.txt_time, 2);
        // Slot 0 is the card root, and slots 1 to 3 come from these ids.
        VIEW_IDS.put(R.id.switch_setting, 3);
    }

    public SwitchCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private SwitchCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: the card, the switch (slot 3), then the days and
        // time texts.
        super(bindingComponent, root, 1, (CardView) bindings[0], (Switch) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // None of the setters of this binding reports a variable id.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full refresh uses bit 2, leaving bit 1 for item changes.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed object; other local ids return false.
        switch (localFieldId) {
            case 0: {
                return onChangeItem((WeeklyScheduleItem) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeItem(WeeklyScheduleItem Item, int fieldId) {
        // Only field id 0 marks bit 1; any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(WeeklyScheduleItem Item) {
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
