/*
 * Holds the views of a home screen for BaseHomeBinding without binding any values: the toolbar,
 * two images, a card, a list and the root ConstraintLayout. The constructor maps them into six
 * slots, tags the root with this binding and calls invalidateAll. executeBindings only clears the
 * flags, so hasPendingBindings is true only between an invalidateAll and the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import com.brinobex.businessapp.R;

public class HomeBinding2 extends BaseHomeBinding {

    public long dirtyFlags = -1;

    public HomeBinding2(DataBindingComponent component, View root) {
        // Slot 0, the root, is found by tag. Slots 1 to 5 come from the ids in sparseIntArray: the
        // two home images, the card, the list and the app bar.
        this(component, root, mapBindings(component, root, 6, null, sparseIntArray));
    }

    private HomeBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
            (Toolbar)bindings[5],
            (ImageView)bindings[1],
            (ImageView)bindings[2],
            (CardView)bindings[3],
            (RecyclerView)bindings[4],
            (ConstraintLayout)bindings[0]);

        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {

            dirtyFlags = 0L;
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
        // No variables exist, so any id is reported as taken and the value is dropped.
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
        sparseIntArray.put(R.id.img_home, 1);
        sparseIntArray.put(R.id.img_home_charging, 2);
        sparseIntArray.put(R.id.linearLayout2, 3);
        sparseIntArray.put(R.id.list, 4);
        sparseIntArray.put(R.id.app_bar, 5);
    }
}
