/*
 * Binds a layout to a ScreenView view model through two click listeners, one on each of two
 * FrameLayouts. Clicks are routed through ClickListener to onItemClick with source 1 or 2, which
 * calls whatever view model is current at click time. For that reason the listeners are attached
 * once per full refresh and not on each view model change. An included view_action2 binding and a
 * footer view stub rebind with every pass, and the lifecycle owner is forwarded to the included
 * binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;
import com.brinobex.businessapp.databinding.ViewAction2Binding;

import app.business.details.StateHolder.ScreenView;
import app.ui.radio.ClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

public class ConfirmEmailBinding2 extends ActionBinding2 implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View.OnClickListener firstClickListener;
    @NonNull
    public final View.OnClickListener secondClickListener;

    public long dirtyFlags = -1;

    static {
        // Eleven slots; the root at slot 0 contains one view_action2 include whose binding is
        // stored at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[]{"view_action2"},
            new int[]{3},
            new int[]{R.layout.view_action2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_stub, 4);
        sViewsWithIds.put(R.id.confirm_email_title, 5);
        sViewsWithIds.put(R.id.confirm_email_message, 6);
        sViewsWithIds.put(R.id.confirm_email_address, 7);
        sViewsWithIds.put(R.id.send_again_label, 8);
        sViewsWithIds.put(R.id.send_again_hint, 9);
        sViewsWithIds.put(R.id.send_again_sent, 10);
    }

    public ConfirmEmailBinding2(DataBindingComponent component, View view) {
        // Slot 0 is the root, 1 and 2 are the clickable frames, 3 is the included binding, and 4
        // to 10 are the id-mapped views, with the error stub at 4.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, sIncludes, sViewsWithIds));
    }

    private ConfirmEmailBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // One local observable slot, id 0, which onFieldChange uses for the included binding.
        super(component, view, 1,
            (FrameLayout) bindings[1],
            (TextView) bindings[7],
            (TextView) bindings[6],
            (TextView) bindings[5],
            new ViewStubProxy((ViewStub) bindings[4]),
            (ViewAction2Binding) bindings[3],
            (FrameLayout) bindings[2],
            (TextView) bindings[9],
            (TextView) bindings[8],
            (TextView) bindings[10]);
        container.setTag(null);
        footerLayout.setContainingBinding(this);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setContainedBinding(actionBinding);
        bottomContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The source numbers passed here are the cases that onItemClick switches on: 1 for
        // container and 2 for bottomContainer.
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable ScreenView viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is not tested in executeBindings. Clicks read viewModel when they happen, so
            // a new model needs no view updates, only the pass that reruns the child bindings.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public final void onItemClick(int source, @Nullable View view) {
        boolean viewModelNotNull = viewModel != null;
        switch (source) {
            case 1:
                if (viewModelNotNull) {
                    viewModel.emitSuccess();
                }
                break;
            case 2:
                if (viewModelNotNull) {
                    viewModel.bindView(view);
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x4 is set only by invalidateAll, so the listeners are reattached on each full refresh.
        if ((dirtyFlags & 0x4) != 0) {
            container.setOnClickListener(firstClickListener);
            bottomContainer.setOnClickListener(secondClickListener);
        }
        // The included binding runs on every pass; the footer runs only after its stub is
        // inflated.
        executeBindingsOn(actionBinding);
        if (footerLayout.getBinding() != null) {
            executeBindingsOn(footerLayout.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (actionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 alone, replacing any pending bits, and also invalidates the included
            // binding.
            dirtyFlags = 0x4L;
        }
        actionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                ViewAction2Binding actionBinding = (ViewAction2Binding) object;
                // Only fieldId 0 from the included binding counts. Bit 0x1 is outside the listener
                // mask, so the pass it triggers just reruns the child bindings.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                     }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only variable id 86; other ids return false.
        if (86 == variableId) {
            setViewModel((ScreenView) variable);
        } else {
            return false;
        }
        return true;
    }
}
