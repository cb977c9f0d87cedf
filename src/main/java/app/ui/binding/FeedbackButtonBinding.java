/*
 * Binds a feedback screen's header, close icon and primary button to a ChargeFeedbackViewModel.
 * Only a full invalidate writes the views: it sets fixed texts and a colour from resources and
 * attaches the icon's click listener. Setting the view model marks bit 1, which executeBindings
 * ignores. The model is read instead when the icon is clicked, through onItemClick, which asks it
 * to emit its close event.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.appcompat.content.res.AppCompatResources;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HeadLineHeaderView;
import com.brinobex.ui_components.views.PrimaryButtonView;

import app.business.details.ChargeFeedbackViewModel;
import app.ui.radio.ClickListener;

public class FeedbackButtonBinding extends BasePrimaryButtonBinding implements ClickListener.ClickHandler {
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    public final FrameLayout buttonContainer;

    public final HeadLineHeaderView headerView;
    public final ImageView iconView;
    public final View.OnClickListener clickListener;

    static {
        VIEW_IDS = new SparseIntArray();
        // Only the icon is found by id, at slot 4; slots 0 to 3 are found by their binding tags.
        VIEW_IDS.put(R.id.icon, 4);
    }

    public FeedbackButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private FeedbackButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes the base class's primary button and slot 4 its image view, which is a
        // different view from iconView in slot 1.
        super(bindingComponent, root, 0, (PrimaryButtonView) bindings[3], (ImageView) bindings[4]);
        this.dirtyFlags = -1L;
        this.primaryButton.setTag(null);
        this.buttonContainer = (FrameLayout) bindings[0];
        this.buttonContainer.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.headerView = (HeadLineHeaderView) bindings[2];
        this.headerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Icon clicks are routed back to onItemClick, because this binding is the handler given to
        // the listener.
        this.clickListener = new ClickListener(this, 1);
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
        // Id 86 is the only variable this binding accepts; any other id returns false.
        if (86 == variableId) {
            setViewModel((ChargeFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(ChargeFeedbackViewModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            // Marks the model as changed, but executeBindings checks only bit 2, so this does not
            // rewrite any view.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets bit 2, so the strings, the colour state list and the listener
        // are applied once per full refresh, starting with the first pass after construction.
        if ((dirtyFlags & 2L) != 0) {
            this.primaryButton.setTextButton(this.primaryButton.getResources().getString(R.string.cp_feed_back_to_map));
            this.primaryButton.setColorStateList(AppCompatResources.getColorStateList(this.primaryButton.getContext(), R.color.color_states_button_secondary));
            this.iconView.setOnClickListener(clickListener);
            this.headerView.setTitle(this.headerView.getResources().getString(R.string.cp_feed_back_reporting_issue));
        }
    }

    @Override
    public final void onItemClick(int unUsed, View view) {
        ChargeFeedbackViewModel ViewModel = this.viewModel;
        boolean viewModelNotNull = ViewModel != null;
        if (viewModelNotNull) {
            ViewModel.emitCloseEvent();
        }
    }
}
