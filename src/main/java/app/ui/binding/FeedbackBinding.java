/*
 * Binds a feedback screen with a submit button, a list and an image that cancels. setModel stores
 * the ChargeFeedbackViewModel and sets bit 1, while invalidateAll sets bit 2. Only bit 2 makes
 * executeBindings set the button's text and colors and attach the image's click listener. A tap on
 * the image goes through the ClickListener, built with this binding as its handler, to
 * onItemClick, which reads the model at the moment of the tap.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.appcompat.content.res.AppCompatResources;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import app.business.details.ChargeFeedbackViewModel;
import app.business.details.ProcessResult;
import app.ui.radio.ClickListener;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.PrimaryButtonView;

public class FeedbackBinding extends PrimaryButtonListBinding implements ClickListener.ClickHandler {

    public final View.OnClickListener clickListener;
    public long dirtyFlags = -1;
    public final FrameLayout frameLayout;
    public final ImageView imageView;

    public FeedbackBinding(DataBindingComponent component, View root) {
        // Slots 0 to 2 (the frame, the image and the primary button) come from layout tags; slot
        // 3, the list, comes from the id in sparseIntArray.
        this(component, root, mapBindings(component, root, 4, null, sparseIntArray));
    }

    private FeedbackBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
            (PrimaryButtonView)bindings[2],
            (RecyclerView)bindings[3]);
        this.primaryButton.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built before invalidateAll, so the listener already exists when the first pass attaches
        // it to the image.
        this.clickListener = new ClickListener(this,1);
        invalidateAll();
    }

    @Override
    public void setModel(ChargeFeedbackViewModel model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int index, View view) {
        // The model is read when the tap happens, not bound earlier, so the latest setModel value
        // is used. With no model the tap does nothing, and index and view are not used.
        ChargeFeedbackViewModel model = this.model;

        if ((model != null)) {
            // onCancel runs first, and only then is Cancelled published on event.
            model.onCancel();
            model.event.postValue(ProcessResult.Cancelled.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // A model change alone (bit 1) skips this block. These values do not depend on the model
        // and are applied on the first pass after construction and after any later invalidateAll.
        if ((dirtyFlags & 2) != 0) {
            this.primaryButton.setTextButton(primaryButton.getResources().getString(R.string.cp_feed_back_submit));
            this.primaryButton.setColorStateList(AppCompatResources.getColorStateList(primaryButton.getContext(), R.color.color_states_button_secondary));
            this.imageView.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 86 is taken; a value of any other type fails the cast with a ClassCastException.
        if (86 == variableId) {
            setModel((ChargeFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    public static final SparseIntArray sparseIntArray;

    static {
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.list_view, 3);
    }
}
