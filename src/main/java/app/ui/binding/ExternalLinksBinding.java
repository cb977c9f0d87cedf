/*
 * Wraps a vertical layout that includes one app bar and four external-link rows, each with its own
 * binding, and coordinates them as children. It holds no variables of its own. Each child is
 * observed as a local field, so a child's full invalidation marks a bit here. executeBindings
 * clears these bits and then runs each child's pending bindings in turn. Lifecycle owner,
 * invalidation and the pending check are all forwarded to every child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ExternalLinksBinding extends BaseExternalLinksBinding {
        public static final ViewDataBinding.IncludedLayouts sIncludes;
        static {
            sIncludes = new ViewDataBinding.IncludedLayouts(6);
            // Slot 0 is the LinearLayout. The app bar include goes to slot 1 and the four link
            // rows to slots 2 to 5, which is where the constructor reads each child binding from.
            sIncludes.setIncludes(0, new String[]{"view_app_bar", "item_external_link", "item_external_link", "item_external_link", "item_external_link"}, new int[]{1, 2, 3, 4, 5}, new int[]{R.layout.view_app_bar, R.layout.item_external_link, R.layout.item_external_link, R.layout.item_external_link, R.layout.item_external_link});
        }
        public final LinearLayout linearLayout;
        // dirty flag
        public long mDirtyFlags = -1L;
        public ExternalLinksBinding(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
        }
        private ExternalLinksBinding(DataBindingComponent bindingComponent, View root, Object[] object_ary) {
            // The 5 is the number of observed local fields: ids 0 to 3 for the link rows and 4 for
            // the app bar, as dispatched in onFieldChange.
            super(bindingComponent, root, 5
             , (ImageTextBinding7) object_ary[3]
             , (ImageTextBinding7) object_ary[2]
             , (AppBarBinding) object_ary[1]
             , (ImageTextBinding7) object_ary[4]
             , (ImageTextBinding7) object_ary[5]
            );
            // Each setContainedBinding call makes that child send its rebind requests through this
            // binding, so one scheduled pass covers the parent and its children.
            this.setContainedBinding(this.fourthView);
            this.setContainedBinding(this.fifthView);
            this.setContainedBinding(this.firstView);
            this.linearLayout = (LinearLayout) object_ary[0];
            this.linearLayout.setTag(null);
            this.setContainedBinding(this.secondView);
            this.setContainedBinding(this.thirdView);
            root.setTag(R.id.dataBinding, this);
            invalidateAll();
        }
        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Bits 0x1 to 0x8 mark changes from the four link rows, 0x10 a change from the
                    // app bar and 0x20 a full rebind. executeBindings reads none of them and only
                    // clears them.
                    mDirtyFlags = 0x20L;
            }
            fourthView.invalidateAll();
            fifthView.invalidateAll();
            firstView.invalidateAll();
            secondView.invalidateAll();
            thirdView.invalidateAll();
            requestRebind();
        }
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            // Returns true as soon as one source has work, checking this binding first and then
            // the children in the same order as invalidateAll.
            if (fourthView.hasPendingBindings()) {
                return true;
            }
            if (fifthView.hasPendingBindings()) {
                return true;
            }
            if (firstView.hasPendingBindings()) {
                return true;
            }
            if (secondView.hasPendingBindings()) {
                return true;
            }
            if (thirdView.hasPendingBindings()) {
                return true;
            }
            return false;
        }
        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Local field 4 is the app bar; 0 to 3 go to the four link-row handlers, each of which
            // sets its own bit.
            switch (localFieldId) {
                case 4 :
                    return onChangeAppBarBinding((AppBarBinding) object, fieldId);
                case 0 :
                    return onChangeImageTextBinding((ImageTextBinding7) object, fieldId);
                case 1 :
                    return onChangeImageTextBinding1((ImageTextBinding7) object, fieldId);
                case 2 :
                    return onChangeImageTextBinding2((ImageTextBinding7) object, fieldId);
                case 3 :
                    return onChangeImageTextBinding3((ImageTextBinding7) object, fieldId);
            }
            return false;
        }
        private boolean onChangeAppBarBinding(AppBarBinding AppBarBinding, int fieldId) {
            // Only field id 0, the signal that all properties changed, marks this binding dirty;
            // other ids return false.
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeImageTextBinding(ImageTextBinding7 ImageTextBinding, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeImageTextBinding1(ImageTextBinding7 ImageTextBinding1, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeImageTextBinding2(ImageTextBinding7 ImageTextBinding2, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeImageTextBinding3(ImageTextBinding7 ImageTextBinding3, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
        }
        @Override
        public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            super.setLifecycleOwner(lifecycleOwner);
            fourthView.setLifecycleOwner(lifecycleOwner);
            fifthView.setLifecycleOwner(lifecycleOwner);
            firstView.setLifecycleOwner(lifecycleOwner);
            secondView.setLifecycleOwner(lifecycleOwner);
            thirdView.setLifecycleOwner(lifecycleOwner);
        }
        @Override
        public void executeBindings() {
            synchronized(this) {
                mDirtyFlags = 0;
            }
            // Runs each child's pending bindings within this same pass, in the order the children
            // were registered in the constructor.
            executeBindingsOn(fourthView);
            executeBindingsOn(fifthView);
            executeBindingsOn(firstView);
            executeBindingsOn(secondView);
            executeBindingsOn(thirdView);
        }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
