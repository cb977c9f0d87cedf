/*
 * Binds a layout made of a single ListLayout with no bound values. The dirty flags only let
 * hasPendingBindings report a pending pass after construction or invalidateAll; executeBindings
 * does nothing but clear them.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.widget.ListLayout;

public class ListLayoutBindingImpl2 extends ListLayoutBinding3 {

    public long mDirtyFlags = -1L;

    public ListLayoutBindingImpl2(DataBindingComponent bindingComponent, View root) {
         // One slot, for the ListLayout at index 0, which is also the root.
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ListLayoutBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
         super(bindingComponent, root, 0
             , (ListLayout) bindings[0]
             );
         this.listLayout.setTag(null);
         root.setTag(R.id.dataBinding, this);
         invalidateAll();
    }

     @Override
     public void executeBindings() {
         // No view depends on a flag, so clearing the flags is all this pass does.
         synchronized(this) {
             this.mDirtyFlags = 0;
         }
     }
     @Override
     public boolean hasPendingBindings() {
         synchronized(this) {
             if (mDirtyFlags != 0) {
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
         synchronized(this) {
             mDirtyFlags = 0x1L;
         }
         requestRebind();
     }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is handled.
        return false;
    }
}
