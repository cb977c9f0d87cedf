/*
 * Binds a token layout with two buttons, an icon and two texts. All views are located in the
 * constructor and passed to the base class. No variable is accepted, and the only flag is bit 1,
 * set by invalidateAll. executeBindings uses that bit to give both buttons their titles from
 * string resources.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HcPrimaryButtonView;
import com.brinobex.ui_components.views.HcSecondaryButtonView;

public class TokenBinding extends BaseHcButtonsBinding {
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    public final LinearLayout tokenContainer;

    static {
        VIEW_IDS = new SparseIntArray();
        // The name text, date text and icon are found by id at slots 3, 4 and 5; slots 0 to 2 are
        // the container and the two buttons, found by binding tags.
        VIEW_IDS.put(R.id.txt_token_name, 3);
        VIEW_IDS.put(R.id.txt_token_date, 4);
        VIEW_IDS.put(R.id.img_icon, 5);
    }

    public TokenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private TokenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base class order is primary button (slot 1), secondary button (2), icon (5), date text
        // (4), name text (3).
        super(bindingComponent, root, 0, (HcPrimaryButtonView) bindings[1], (HcSecondaryButtonView) bindings[2], (ImageView) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tokenContainer = (LinearLayout) bindings[0];
        this.tokenContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 also serves as the full-refresh flag, since no other change is tracked.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Nothing else sets bit 1, so the titles are set once per full refresh, starting with the
        // first pass after construction.
        if ((dirtyFlags & 1L) != 0) {
            this.primaryButton.setTitle(this.primaryButton.getResources().getString(R.string.hc_token_add_name));
            this.secondaryButton.setTitle(this.secondaryButton.getResources().getString(R.string.hc_cp_activated_do_it_later));
        }
    }
}
