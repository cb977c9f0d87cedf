/*
 * Binds a dialog with a close button, a title, an image, a description and two clickable views,
 * and routes clicks on those two views to a ChargeSessionContract profile. The constructor makes
 * two ClickListener callbacks with ids 1 and 2, and executeBindings attaches them after
 * invalidateAll. onItemClick reads the current profile at click time, calling refresh for id 1 and
 * onLogoutClicked for id 2. Because the profile is read on each click, setProfile has nothing to
 * reattach.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.business.details.ChargeSessionContract;
import app.ui.radio.ClickListener;

import com.brinobex.businessapp.R;

public class DialogCloseBinding extends ProfileItemBinding implements ClickListener.ClickHandler {
    public static final SparseIntArray viewIds;
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final LinearLayout mboundView0;

    static {
        viewIds = new SparseIntArray();
        // These five views are found by id; slots 0 to 2 come from layout tags.
        viewIds.put(R.id.btn_close, 3);
        viewIds.put(R.id.txt_title, 4);
        viewIds.put(R.id.img_content, 5);
        viewIds.put(R.id.txt_description, 6);
        viewIds.put(R.id.txt_secondary_button, 7);
    }

    public DialogCloseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private DialogCloseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[1], (FrameLayout) bindings[2],
                (ImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[4]);
        // Clears the binding tags of the two tagged views once they are mapped.
        this.detailText.setTag(null);
        this.frame.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ids 2 and 1 match the cases in onItemClick.
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setProfile(ChargeSessionContract Profile) {
        this.profile = Profile;
        synchronized (this) {
            // Bit 0x1 marks a new profile; executeBindings has nothing to redo for it, since
            // clicks read the field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        ChargeSessionContract profile = null;
        switch (position) {
            case 1: {
                profile = this.profile;
                // A click before any profile is set does nothing.
                if (profile != null) {
                    profile.refresh();
                }
                break;
            }
            case 2: {
                profile = this.profile;
                if (profile != null) {
                    profile.onLogoutClicked();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Listeners are attached only on a full invalidation (0x2), which the constructor
        // triggers, with detailText sending id 1 and frame sending id 2.
        if ((dirtyFlags & 0x2L) != 0) {
            this.detailText.setOnClickListener(this.mCallback1);
            this.frame.setOnClickListener(this.mCallback2);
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1, which executeBindings would ignore anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 86 goes to setProfile; other ids return false.
        if (86 == variableId) {
            setProfile((ChargeSessionContract) variable);
        } else {
            return false;
        }
        return true;
    }
}
