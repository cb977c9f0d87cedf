/*
 * Wires two click targets of a layout that holds a pager and indicator to a ProgressListener.
 * Clicks go through ClickListener to onItemClick, which calls onStart or onStop on the current
 * view model. Nothing is observed, so the only binding work is attaching the listeners on a full
 * refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.databinding.DataBindingComponent;

import com.brinobex.businessapp.R;
import com.brinobex.thirdparty.square.CirclePageIndicator;

import app.business.details.StateHolder.ProgressListener;
import app.ui.radio.ClickListener;

public class OnBoardingBinding2 extends ViewPagerBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View.OnClickListener firstClickListener;
    @NonNull
    public final View.OnClickListener secondClickListener;

    public long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline2, 3);
        sViewsWithIds.put(R.id.on_boarding_pager, 4);
        sViewsWithIds.put(R.id.on_boarding_indicator, 5);
    }

    public OnBoardingBinding2(DataBindingComponent component, View view) {
        // Six slots: 0 is the root, 1 titleText and 2 button (the tagged views), and 3 to 5 the
        // id-mapped guideline, pager and indicator.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds));
    }

    private OnBoardingBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0,
            (Guideline) bindings[3],
            (TextView) bindings[1],
            (CirclePageIndicator) bindings[5],
            (ViewPager) bindings[4],
            (Button) bindings[2]);
        root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        titleText.setTag(null);
        button.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The names and sources cross: firstClickListener carries source 2 and goes on button,
        // while secondClickListener carries source 1 and goes on titleText.
        firstClickListener = new ClickListener(this, 2);
        secondClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ProgressListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is not tested in executeBindings because clicks read viewModel when they
            // happen.
            dirtyFlags |= 0x1L;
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
                    viewModel.onStart();
                }
                break;
            case 2:
                if (viewModelNotNull) {
                    viewModel.onStop();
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
        // 0x2 comes only from invalidateAll, so the listeners are set once per full refresh.
        if ((dirtyFlags & 0x2) != 0) {
            titleText.setOnClickListener(secondClickListener);
            button.setOnClickListener(firstClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 86 is accepted; the cast throws if the value is not a ProgressListener.
        if (86 == variableId) {
            setViewModel((ProgressListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, replacing any pending 0x1, which is enough because 0x2 drives the only
            // work a pass does.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
