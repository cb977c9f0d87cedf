/*
 * Binds an onboarding screen. mapBindings fills six slots: the root, title and button are tagged
 * in slots 0 to 2, and the guideline, pager and page indicator are found by id in slots 3 to 5.
 * Clicks on the title and the button go through two ClickListener instances to onItemClick, which
 * calls onStart or onStop on the ProgressListener view model. invalidateAll sets bit 0x2, and the
 * listeners are attached only under that bit. setViewModel sets 0x1, which needs no view work
 * because the listeners read the current model at click time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brinobex.businessapp.R;
import com.brinobex.thirdparty.square.CirclePageIndicator;

import app.business.details.StateHolder.ProgressListener;
import app.ui.radio.ClickListener;

public class OnBoardingBinding extends PageIndicatorBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray viewIds;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;
    public long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.guideline2, 3);
        viewIds.put(R.id.on_boarding_pager, 4);
        viewIds.put(R.id.on_boarding_indicator, 5);
    }

    public OnBoardingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private OnBoardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Guideline) bindings[3]
                , (TextView) bindings[1]
                , (CirclePageIndicator) bindings[5]
                , (ViewPager) bindings[4], (Button) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.button.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // The listeners are built before invalidateAll so the first binding pass has them to
        // attach; the numbers passed here are the positions onItemClick receives.
        this.firstClickListener = new ClickListener(this, 2);
        this.secondClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 86 is accepted, and it must be a ProgressListener; other ids return
        // false.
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(ProgressListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is not tested in executeBindings, so a new model changes no view. It takes
            // effect on the next click, because onItemClick reads the field at that time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    // position 1 comes from the title, position 2 from the button
    @Override
    public final void onItemClick(int position, View view) {
        // A click before any model is set, or after the model is set to null, does nothing; a
        // position other than 1 or 2 is ignored.
        switch (position) {
            case 1: {
                ProgressListener viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onStart();
                }
                break;
            }
            case 2: {
                ProgressListener viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onStop();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the invalidate bit attaches the listeners, so they are set once per invalidateAll
        // and not reattached when the model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.title.setOnClickListener(this.secondClickListener);
            this.button.setOnClickListener(this.firstClickListener);
        }
    }
}
