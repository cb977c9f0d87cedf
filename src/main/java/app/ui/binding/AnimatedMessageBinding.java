/*
 * Binds a layout holding a LottieAnimationView, an error panel and a message TextView, and pushes
 * one string variable into that TextView. Setting the text marks dirty bit 0x1 and schedules a
 * rebind. executeBindings later copies the text into the view when that bit or the full-invalidate
 * bit 0x2 is set. The constructor resolves the views into a four-slot array, clears their binding
 * tags, then forces one full pass through invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brinobex.businessapp.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AnimatedMessageBinding extends LottieAnimationBinding {

    /**
     * Maps view ids to slots in the bindings array: animation_view fills slot 2 and error_view
     * slot 3. Slots 0 and 1 are found by their binding tags, which the constructor then clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.animation_view, 2);
        sViewsWithIds.put(R.id.error_view, 3);
    }
    // views
    public final FrameLayout mboundView0;

    public final TextView mboundView1;

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2; zero
     * means nothing is pending.
     */
    public long mDirtyFlags = -1L;

    public AnimatedMessageBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, sViewsWithIds));
    }
    private AnimatedMessageBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
            , (LottieAnimationView) bindings[2]
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        // Mask 0x3 covers both a new text and a full invalidate, so the view is refreshed after
        // either.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, text);
        }
    }
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (28 == variableId) {
            setText((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
