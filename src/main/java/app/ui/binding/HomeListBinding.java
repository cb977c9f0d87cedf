/*
 * Gives BaseHomeBinding the home list screen's views with nothing to bind: the toolbar, two
 * images, a card, a list and the root ConstraintLayout. The constructor maps six slots, tags the
 * root with this binding and calls invalidateAll. A pass only clears the flags, so
 * hasPendingBindings reports true only from an invalidateAll until the next executeBindings.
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

public class HomeListBinding extends BaseHomeBinding {

    public long dirtyFlags = -1;

    public HomeListBinding(DataBindingComponent component, View root) {
        // The root fills slot 0 through its tag. The ids in sparseIntArray fill slots 1 to 5 with
        // the two home images, the card, the list and the app bar.
        this(component, root, mapBindings(component, root, 6, null, sparseIntArray));
    }

    private HomeListBinding(DataBindingComponent component, View root, Object[] bindings) {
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
        // Nothing can be bound, so every id returns true and the value is ignored.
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
