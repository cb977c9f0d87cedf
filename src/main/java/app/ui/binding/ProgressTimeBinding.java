/*
 * Binds a LinearLayout holding a circular progress indicator and a time text, and exposes both
 * views through the base class; no binding expressions update them. The dirty flag starts with
 * every bit set. invalidateAll narrows it to 0x1 and asks for a rebind, and executeBindings clears
 * it without touching any view. onFieldChange reports no observed fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.brinobex.businessapp.R;

public class ProgressTimeBinding extends BaseProgressTimeBinding {
        public static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
            // The progress bar and the time text carry ids but no expressions, so they are placed
            // in slots 1 and 2, beside the root container in slot 0.
            sViewsWithIds.put(R.id.progressBar, 1);
            sViewsWithIds.put(R.id.txt_time, 2);
        }
        public final LinearLayout container;
        // dirty flag
        public long mDirtyFlags = -1L;
        public ProgressTimeBinding(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
        }
        private ProgressTimeBinding(DataBindingComponent bindingComponent, View root, Object[] object_ary) {
            super(bindingComponent, root, 0,
             (CircularProgressIndicator) object_ary[1],
             (TextView) object_ary[2]
            );
            this.container = (LinearLayout) object_ary[0];
            this.container.setTag(null);
            root.setTag(R.id.dataBinding, this);
            invalidateAll();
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
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }
        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
        @Override
        public void executeBindings() {
            synchronized(this) {
                mDirtyFlags = 0L;
            }
        }
    }
