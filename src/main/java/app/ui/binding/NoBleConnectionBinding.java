/*
 * Binds an item that tells the user there is no BLE connection to show the page: an image and a
 * text whose string comes from resources. The constructor passes the image, found by id, and the
 * tagged text to the superclass with one observed field. invalidateAll sets bit 4, and
 * executeBindings sets the text only when that bit is present. The message is therefore written on
 * the first bind and after each full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.charging.items.NoBleConnectionItem;
import com.brinobex.businessapp.R;

public class NoBleConnectionBinding extends ImageTextItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image has no expression, so it is reached through this id map at slot 2.
        sViewsWithIds.put(R.id.img, 2);
    }
    // views
    @NonNull
    public final ConstraintLayout container;
    // variables
    public long dirtyFlags = -1;
    public NoBleConnectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private NoBleConnectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.textView.setTag(null);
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
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the observed item; a change with field id 0 sets bit 1, which
                // executeBindings does not test, so the text is not rewritten on item changes.
                return onChangeItem((NoBleConnectionItem) object, fieldId);
        }
        return false;
    }

    @Override
    public void setItem(@Nullable final NoBleConnectionItem item) {}

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 4) != 0) {

            TextView textView = this.textView;
            // The string is resolved from the text view's own resources, so it follows the locale
            // and configuration of that view's context.
            TextViewBindingAdapter.setText(textView, textView.getResources().getString(R.string.hc_there_is_no_ble_connection_to_show_page));
        }
    }

    private boolean onChangeItem(NoBleConnectionItem item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
