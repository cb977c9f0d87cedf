/*
 * Binds a dialog layout that has a title and positive and negative buttons but no variables. The
 * constructor maps the views into four slots, hands them to BaseDialogBinding, tags the root with
 * this binding and calls invalidateAll. executeBindings only clears the flags, because there is
 * nothing to push into the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.R;
import androidx.databinding.DataBindingComponent;

public class DialogBinding2 extends BaseDialogBinding  {

    public long dirtyFlags = -1;
    public final RelativeLayout rootLayout;

    public DialogBinding2(DataBindingComponent component, View root) {
        // Slot 0 is the root, found by tag. Slots 1 to 3 come from the ids in sparseIntArray: the
        // title id from the Material library's R class lands in slot 1, the positive button in
        // slot 2 and the negative button in slot 3.
        this(component, root, mapBindings(component, root, 4, null, sparseIntArray));
    }

    private DialogBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
            (AppCompatButton)bindings[3],
            (AppCompatButton)bindings[2],
            (TextView)bindings[1]);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(com.brinobex.businessapp.R.id.dataBinding, this);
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
        sparseIntArray.put(R.id.title, 1);
        sparseIntArray.put(com.brinobex.businessapp.R.id.positive_button, 2);
        sparseIntArray.put(com.brinobex.businessapp.R.id.negative_button, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false and the value is ignored.
        return false;
    }
}
