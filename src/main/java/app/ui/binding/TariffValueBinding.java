/*
 * Binds a root FrameLayout that holds a tariff image, a label text and a value text, with no
 * variables or observed fields. The public constructor maps four views. The private one passes
 * slots 2, 1 and 3 to the superclass, keeps slot 0 as the root, tags the root with this binding
 * and invalidates. executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brinobex.businessapp.R;

public class TariffValueBinding extends TitledIconBinding {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;
    public final FrameLayout container;

    public TariffValueBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, null, VIEW_IDS));
    }

    private TariffValueBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The order matters: the superclass takes the label_textView view (slot 2) before the
        // image (slot 1), then the value_textView view (slot 3).
        super(bindingComponent, view, 0, (TextView) objArr[2], (ImageView) objArr[1], (TextView) objArr[3]);
        this.dirtyFlags = -1;
        this.container = (FrameLayout) objArr[0];
        this.container.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Slot 1 is the image, 2 the label and 3 the value; slot 0 is the root frame.
        sparseIntArray.put(R.id.tariff_image_view, 1);
        VIEW_IDS.put(R.id.label_textView, 2);
        VIEW_IDS.put(R.id.value_textView, 3);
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
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value, storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full refresh; hasPendingBindings reports it until executeBindings
            // runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
