/*
 * Binds a toolbar screen with a scrolling fragment container and a progress bar driven by a
 * StateHolder.ProgressIndicator. setModel, or setVariable with id 61, stores the model and
 * schedules a pass, and executeBindings copies the model's progress and visibility onto the bar.
 * The model is read through plain getters and is never registered for observation. New progress
 * values therefore show only after setModel or invalidateAll runs again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;

import app.business.details.StateHolder;

public class LoadingToolbarBinding extends ToolbarScrollBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
    }

    /**
     * The only view the bindings write to; it fills slot 1 and has no id entry.
     */
    public final ProgressBar progressBar;

    /**
     * Bit 0x1 marks a new model and bit 0x2 full invalidation; mask 0x3 covers both.
     */
    public long dirtyFlags = -1L;

    public LoadingToolbarBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private LoadingToolbarBinding(DataBindingComponent component, View view, Object[] objects) {
        // The 0 means no observed fields, which matches onFieldChange always returning false.
        super(component, view, 0, (Toolbar) objects[2], (ScrollView) objects[3], (LinearLayout) objects[0]);


        this.progressBar = (ProgressBar) objects[1];
        this.progressBar.setTag(null);

        contentLayout.setTag(null);


        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setModel(StateHolder.ProgressIndicator model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 61 is the same variable id that setVariable dispatches on.
        notifyPropertyChanged(61);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int modelVisibility = 0;
        int modelProgress = 0;
        StateHolder.ProgressIndicator model = this.model;
        boolean modelVisible = false;
        if ((dirtyFlags & 0x3L) != 0) {


            // With no model, progress stays 0 and visibility stays false, so the bar is hidden.
            if (model != null) {


                modelProgress = model.getProgress();
                modelVisible = model.getVisibility();
            }
            if ((dirtyFlags & 0x3L) != 0) {

                if (modelVisible) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // true maps to View.VISIBLE and false to View.GONE, which also frees the bar's layout
            // space; for example, getVisibility() returning false gives GONE.
            modelVisibility = modelVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.progressBar.setProgress(modelProgress);
            this.progressBar.setVisibility(modelVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, and the cast throws if the value is not a ProgressIndicator.
        if (61 == variableId) {
            setModel((StateHolder.ProgressIndicator) variable);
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
}
