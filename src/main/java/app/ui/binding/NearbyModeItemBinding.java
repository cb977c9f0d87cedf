/*
 * Binds a list-row layout of a text view and an image view inside a frame root. It has no data
 * expressions, so it only locates the views and keeps the base binding's bookkeeping.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;
import com.brinobex.businessapp.databinding.ViewNearbyModeBinding;

public class NearbyModeItemBinding extends ViewNearbyModeBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item, 1);
        sViewsWithIds.put(R.id.next, 2);
    }

    public final FrameLayout rootLayout;

    public long dirtyFlags = -1L;

    public NearbyModeItemBinding(DataBindingComponent component, View view) {
        // Three slots: the frame root at 0, the item text at 1 and the next image at 2, the last
        // two found by id.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private NearbyModeItemBinding(DataBindingComponent component, View view, Object[] objects) {
        // The 0 means no observed fields, so onFieldChange always returns false.
        super(component, view, 0, (TextView) objects[1], (ImageView) objects[2]);

        rootLayout = (FrameLayout) objects[0];
        rootLayout.setTag(null);


        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
    public boolean setVariable(int variableId, Object variable) {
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
