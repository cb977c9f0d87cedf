/*
 * Binds the onboarding layout's views and routes its two clicks to a ProgressListener. The
 * constructor fills view slots with mapBindings, hands them to the superclass, builds two coded
 * ClickListener objects and calls invalidateAll. The next executeBindings reads and clears the
 * dirty flags under a lock, and when bit 2 is set it attaches both listeners. A click then reaches
 * onItemClick through ClickListener, which calls the current viewModel.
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

import app.business.details.StateHolder.ProgressListener;
import app.ui.radio.ClickListener;
import com.brinobex.businessapp.R;
import com.brinobex.thirdparty.square.CirclePageIndicator;

/**
 * Onboarding pager screen. The title click maps to code 1 (onStart) and the button click to code 2
 * (onStop).
 */
public class OnboardingBinding extends ViewPagerBinding implements ClickListener.ClickHandler {
    /**
     * Maps ids of views that have no binding expression to their slot index in the array from
     * mapBindings.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final View.OnClickListener buttonClickListener;
    /**
     * Pending-work bits, guarded by synchronized(this): 1 is set on a view model change and 2 by
     * invalidateAll. The initial -1 marks everything pending until invalidateAll sets it to 2.
     */
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener titleClickListener;

    static  {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.guideline2, 3);
        VIEWS_WITH_IDS.put(R.id.on_boarding_pager, 4);
        VIEWS_WITH_IDS.put(R.id.on_boarding_indicator, 5);
    }

    public OnboardingBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 6 slots, indices 0 to 5, of which VIEWS_WITH_IDS supplies 3 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }

    private OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the title text and slot 2 is the button. Slots 3 to 5 are the guideline, pager
        // and indicator found by id.
        super(bindingComponent, root, 0, (Guideline) bindings[3], (TextView) bindings[1], (CirclePageIndicator) bindings[5], (ViewPager) bindings[4], (Button) bindings[2]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.button.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        root.setTag(R.id.dataBinding, this);
        // The codes passed here must match the cases in onItemClick.
        this.buttonClickListener = new ClickListener(this, 2);
        this.titleClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are bound, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    public void setViewModel(ProgressListener viewModel) {
        // The listener is only looked up at click time, so replacing it needs no new click
        // listeners.
        this.viewModel = viewModel;
        synchronized(this) {
            // Sets bit 1, so hasPendingBindings reports true, but executeBindings acts only on bit
            // 2.
            this.mDirtyFlags = this.mDirtyFlags | 1;
        }

        this.notifyPropertyChanged(0x56);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set by another thread during
            // binding remain for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Both fixed listeners are attached only on full invalidation.
        if((dirtyFlags & 2) != 0) {
            this.titleText.setOnClickListener(this.titleClickListener);
            this.button.setOnClickListener(this.buttonClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any bit is set, including the initial -1.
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
    public final void onItemClick(int codeClick, View view) {
        // Clicks are ignored until a ProgressListener is set.
        boolean hasViewModel = false;
        // Codes other than 1 and 2 match no case and do nothing.
        switch(codeClick) {
            case 1: {
                // Reads the field into a local once, so the null check and the call use the same
                // object.
                ProgressListener viewModel = this.viewModel;
                if(viewModel != null) {
                    hasViewModel = true;
                }
                else {
                    hasViewModel = false;
                }

                if(hasViewModel) {
                    viewModel.onStart();
                }

                break;
            }
            case 2: {
                ProgressListener viewModel = this.viewModel;
                if(viewModel != null) {
                    hasViewModel = true;
                }
                else {
                    hasViewModel = false;
                }

                if(hasViewModel) {
                    viewModel.onStop();
                }

                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The view model setter reports variable id 86.
        boolean variableSet = false;
        if(variableId == 0x56) {
            // A non-ProgressListener value throws ClassCastException, while null is stored and
            // disables both clicks.
            this.setViewModel((ProgressListener) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending bit 1 is dropped: flags at 3 after
            // setViewModel become 2.
            this.mDirtyFlags = 2;
        }

        super.requestRebind();
    }
}
