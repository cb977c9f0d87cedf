/*
 * Binds a single ImageView to a Boolean flag and an int count: the flag picks its visibility and
 * the count is passed to setImageResourceSafely. setFlag sets bit 1, setCount sets bit 2 and
 * invalidateAll sets bit 4. executeBindings reads and clears the bits under the lock, then updates
 * visibility on bit 1 or 4 and the image on bit 2 or 4.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import app.ext.common.CommonExtensionsKt;

import com.brinobex.businessapp.R;
import androidx.databinding.DataBindingComponent;

public class VisibilityBinding extends FlagsBinding  {

    public long dirtyFlags = -1;
    public final ImageView view;

    public VisibilityBinding(DataBindingComponent component, View root) {
        // There is one slot, holding the ImageView, which is also the root view.
        this(component, root, mapBindings(component, root, 1, null, null));
    }

    private VisibilityBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.view = (ImageView) bindings[0];
        this.view.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setFlag(Boolean flag) {
        this.flag = flag;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setCount(int count) {
        this.count = count;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean flag = this.flag;
        int count = this.count;
        int flagInt = 0;

        // Bit 1: flag changed, bit 2: count changed, bit 4: full rebind
        long flags = dirtyFlags & 5;
        if (flags != 0) {
            // safeUnbox turns a null flag into false, so calling setFlag(null) and then running a
            // pass hides the view with View.GONE.
            boolean condition = safeUnbox(flag);
            if (flags != 0) {
                dirtyFlags |= condition ? 16 : 8;
            }
            flagInt = condition ? View.VISIBLE : View.GONE;
        }

        // Example: after setCount alone, dirtyFlags is 2. The mask with 5 gives 0, so visibility
        // is left alone, while this mask gives 2, so the image is updated.
        long flagsCount = dirtyFlags & 6;
        if ((dirtyFlags & 5) != 0) {
            this.view.setVisibility(flagInt);
        }
        if (flagsCount != 0) {
            CommonExtensionsKt.setImageResourceSafely(this.view, count);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setFlag((Boolean) variable);
        }
        else if (52 == variableId) {
            // The cast unboxes an Integer, so a null value throws a NullPointerException.
            setCount((int) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }
}
