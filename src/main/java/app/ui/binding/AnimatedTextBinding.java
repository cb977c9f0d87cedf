/*
 * Binds a layout made of a ConstraintLayout root that holds a guideline, a Lottie animation view
 * and a text view, and it has no variables to bind. The constructor resolves the views through
 * mapBindings with VIEWS_WITH_IDS, passes slots 1 to 3 to LottieBinding2, tags itself on the root
 * and calls invalidateAll. mDirtyFlags is only a pending marker: invalidateAll sets it to 1,
 * executeBindings clears it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.R;

public class AnimatedTextBinding extends LottieBinding2 {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root, which the
     * constructor reads as rootLayout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    static  {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.brinobex.businessapp.R.id.guideline, 1);
        VIEWS_WITH_IDS.put(com.brinobex.businessapp.R.id.animation_view, 2);
        VIEWS_WITH_IDS.put(com.brinobex.businessapp.R.id.text_view, 3);
    }

    public AnimatedTextBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids in VIEWS_WITH_IDS, with no included layouts,
        // hence null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    private AnimatedTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[2], (Guideline) bindings[1], (TextView) bindings[3]);
        // -1 sets every bit, so the binding counts as pending until invalidateAll narrows the
        // flags to 1.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(com.brinobex.businessapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = false;
        synchronized(this) {
            if(this.mDirtyFlags == 0) {
            }
            else {
                pending = true;
            }

            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }

        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
