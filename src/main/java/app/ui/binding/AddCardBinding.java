/*
 * Binds a card-adding layout: a constraint root holding a primary button and a date text, where
 * the only bound value is the button's label. The constructor maps the views, hands the button and
 * text to the superclass, and calls invalidateAll. invalidateAll sets the full-rebind bit (2) and
 * schedules executeBindings. executeBindings takes and clears the dirty bits under the lock and
 * writes the label only when bit 2 is present, so the label is applied on the first bind and after
 * every later invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.charging.items.EmptyChargeTokenItem;
import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HcPrimaryButtonView;
import androidx.databinding.DataBindingComponent;

public class AddCardBinding extends PrimaryButtonBinding2 {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no binding expression are found through this map: the view with id
        // txt_date lands at slot 2 of the array that mapBindings fills, which the private
        // constructor casts to TextView.
        sViewsWithIds.put(R.id.txt_date, 2);
    }
    // views
    @NonNull
    public final ConstraintLayout container;
    // variables
    public long dirtyFlags = -1;
    public AddCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root, 1 for the tagged button, 2 for the id-mapped text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AddCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        , (HcPrimaryButtonView) bindings[1]
        , (TextView) bindings[2]
        );
        // Clearing the tag removes the marker the layout used so mapBindings could find this view.
        this.primaryButton.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the observed presenter; a change with field id 0 sets bit 1, which
                // executeBindings does not test, so such a change leaves the label as it is.
                return onChangePresenter((EmptyChargeTokenItem) object, fieldId);
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable final EmptyChargeTokenItem presenter) {}

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 2) != 0) {

            app.addtoken.views.ViewExtensions.setText(this.primaryButton, R.string.hc_add_card);
        }
    }

    private boolean onChangePresenter(EmptyChargeTokenItem presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
