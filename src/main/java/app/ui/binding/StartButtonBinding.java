/*
 * Binds a start button layout: a root LinearLayout, a HcPrimaryButtonView and three images, with
 * no variables. The constructor maps five slots, passes the button and images to
 * BaseStartButtonBinding, clears the tags, stores this binding on the root and calls
 * invalidateAll. The bit set by invalidateAll makes executeBindings give the button its start text
 * through SetStringResource.applystring_res.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;


import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HcPrimaryButtonView;
import androidx.databinding.DataBindingComponent;

public class StartButtonBinding extends BaseStartButtonBinding {

    public long dirtyFlags = -1;
    public final LinearLayout root;

    public StartButtonBinding(DataBindingComponent component, View root) {
        // Slots 0 and 1, the root and the button, come from layout tags; slots 2 to 4 come from
        // the three image ids in sparseIntArray.
        this(component, root, mapBindings(component, root, 5, null, sparseIntArray));
    }

    private StartButtonBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
            (HcPrimaryButtonView)bindings[1],
            (ImageView)bindings[2],
            (ImageView)bindings[3],
            (ImageView)bindings[4]);
        this.startButton.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only invalidateAll sets this bit, so the text is applied on the first pass and again
        // after each later invalidateAll.
        if ((dirty & 1) != 0) {
            SetStringResource.applystring_res(startButton, R.string.hc_start);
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
        // No variables exist, so any id is reported as taken and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    public static final SparseIntArray sparseIntArray;

    static {
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.imageView7, 2);
        sparseIntArray.put(R.id.imageView8, 3);
        sparseIntArray.put(R.id.imageView9, 4);
    }
}
