/*
 * Binds a feedback error layout: a header, an image that closes the screen, and an action button
 * styled as a grey retry button. All view setup happens in one full binding pass that
 * invalidateAll triggers, because every value comes from resources. Clicks on the image go through
 * mCallback1 to onItemClick, which reads actionModel when the click happens. Setters and the
 * binding pass share mDirtyFlags under synchronized(this). Setters set bits and request a rebind,
 * and executeBindings takes a snapshot of the bits and clears them.
 */
package app.ui.binding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HeadLineHeaderView;
import com.brinobex.ui_components.views.PrimaryButtonView;

import app.business.details.ChargeFeedbackViewModel;
import app.ui.radio.ClickListener;

public class FeedbackErrorBinding extends ActionButtonBinding3  implements ClickListener.ClickHandler {

    /**
     * Only the icon is found by resource id, at binding slot 4. Slots 0 to 3 are located through
     * their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final HeadLineHeaderView mboundView2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Maps the five views once, then hands the resulting array to the private constructor. That
     * way the super call and the field assignments read the same instances.
     */
    public FeedbackErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // the views are mapped once and shared by the super call and the fields
    private FeedbackErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes the parent's actionButton and slot 4 becomes the icon image. The 0 means
        // this binding observes no fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.brinobex.ui_components.views.PrimaryButtonView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the binding tag that was used to find the view, so the tag is free for other uses
        // once mapping is done.
        this.actionButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (HeadLineHeaderView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so data binding lookups on
        // the root return this instance.
        root.setTag(R.id.dataBinding, this);
        // The single click callback carries id 1. onItemClick ignores the id because it has only
        // one action.
        this.mCallback1 = new app.ui.radio.ClickListener(this, 1);
        // Sets the full-pass bit 0x2 and schedules the first binding pass, which applies all the
        // resource values and the click listener.
        invalidateAll();
    }

    /**
     * Stores the model, which the click handler reads later, and marks bit 0x1. executeBindings
     * only acts on 0x2, so a new model changes no view. It only changes what a later click calls.
     * Variable id 86 is the one setVariable routes here.
     */
    @Override
    public void setActionModel(@Nullable ChargeFeedbackViewModel ActionModel) {
        this.actionModel = ActionModel;
        synchronized (this) { mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(86);
        requestRebind();
    }

    /**
     * Runs when the icon image is clicked. If actionModel is null the click does nothing.
     */
    @Override
    public final void onItemClick(int id, android.view.View view) {
        // localize variables for thread safety
        // actionModel != null
        boolean actionModelJavaLangObjectNull = false;
        // actionModel
        app.business.details.ChargeFeedbackViewModel actionModel = null;

        // Reads the field once so the null check and the emitCloseEvent call use the same
        // reference, even if setActionModel runs on another thread in between.
        actionModel = this.actionModel;

        actionModelJavaLangObjectNull = (actionModel) != (null);
        if (actionModelJavaLangObjectNull) {
            actionModel.emitCloseEvent();
        }
    }

    /**
     * Takes the pending bits and resets them under the lock. A change that arrives during this
     * pass sets fresh bits for the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 0x2 is set only by invalidateAll, so this whole block runs on the first pass and
        // after any full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            // Context.getColor exists from API 23. Older devices fall back to Resources.getColor
            // with the same color resource.
            this.actionButton.setTextColor(Build.VERSION.SDK_INT >= 23 ? this.actionButton.getContext().getColor(R.color.text_color)
                    : this.actionButton.getResources().getColor(R.color.text_color));
            this.actionButton.setTextButton(this.actionButton.getResources().getString(R.string.retry));
            android.content.res.ColorStateList actionButtonColorStateList = null;
            android.content.Context context = this.actionButton.getContext();
            // AppCompatResources resolves the grey button state list, including on API levels
            // where the framework lookup is more limited.
            actionButtonColorStateList = AppCompatResources.getColorStateList(context, R.color.color_states_grey_button);
            this.actionButton.setColorStateList(actionButtonColorStateList);
            // The click listener is attached to the image at slot 1, not to the action button.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setTitle(this.mboundView2.getResources().getString(R.string.cp_feed_back_error));
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 86 is accepted, and it is routed to setActionModel. Any other id returns
     * false so the caller knows it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (86 == variableId) {
            setActionModel((ChargeFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces all bits with 0x2 rather than OR-ing it in. This also overwrites the -1 that the
     * field initializer set right after the super constructor returned.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so no change can mark this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
