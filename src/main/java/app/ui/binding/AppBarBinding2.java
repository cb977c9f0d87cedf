/*
 * Wraps a layout whose root FrameLayout includes the app bar layout, and exposes that inner
 * binding as card, forwarding lifecycle, invalidation and rebinding to it. It declares no
 * variables of its own, so setVariable refuses every id. mDirtyFlags records work under the object
 * lock: invalidateAll sets 0x2, and a change reported by card sets 0x1. executeBindings clears the
 * flags and then runs card's pending bindings, since this layout binds nothing itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class AppBarBinding2 extends BaseAppBarBinding2 {
        public static final ViewDataBinding.IncludedLayouts sIncludes;
        static {
            // Two binding slots exist: 0 is the root container and 1 is the included app bar.
            // setIncludes maps the include tag view_app_bar inside slot 0 to slot 1 and its
            // layout, which is why the constructor reads the included binding from object_ary[1].
            sIncludes = new ViewDataBinding.IncludedLayouts(2);
            sIncludes.setIncludes(0, new String[]{"view_app_bar"}, new int[]{1}, new int[]{R.layout.view_app_bar});
        }
        public final FrameLayout container;
        // dirty flag
        public long mDirtyFlags = -1L;
        public AppBarBinding2(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
        }
        private AppBarBinding2(DataBindingComponent bindingComponent, View root, Object[] object_ary) {
            super(bindingComponent, root, 1
             , (AppBarBinding) object_ary[1]
            );
            this.container = (FrameLayout) object_ary[0];
            this.container.setTag(null);
            // Registers card as a child, so its rebind requests are routed through this binding
            // rather than scheduled on their own.
            this.setContainedBinding(this.card);
            root.setTag(R.id.dataBinding, this);
            invalidateAll();
        }
        @Override
        public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 0x2L;
            }
            // Invalidating the child as well makes the next pass redraw the included app bar too,
            // not only this wrapper.
            card.invalidateAll();
            requestRebind();
        }
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            if (card.hasPendingBindings()) {
                return true;
            }
            return false;
        }
        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    return onChangeCard((AppBarBinding) object, fieldId);
            }
            return false;
        }
        private boolean onChangeCard(AppBarBinding Card, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        @Override
        public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            super.setLifecycleOwner(lifecycleOwner);
            card.setLifecycleOwner(lifecycleOwner);
        }
        @Override
        public void executeBindings() {
            synchronized(this) {
                mDirtyFlags = 0;
            }
            executeBindingsOn(card);
        }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
