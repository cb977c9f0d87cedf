/*
 * Binds a ClickableRowItem to a clickable row. setViewModel, or setVariable with id 86, stores the
 * item and marks bit 1 dirty. executeBindings later copies the item's name into the text view and
 * makes a click on the container forward into the item's clicks consumer. One ClickHandler
 * instance is created lazily and reused across rebinds, and its target item is swapped on each
 * pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;

import kotlin.Unit;

import app.charging.items.ClickableRowItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ClickableTextBinding extends BaseSettingBinding {
    public long dirtyFlags;

    public final FrameLayout frameContainer;
    public final TextView textView;

    /**
     * Cached listener reused by executeBindings; its value field is replaced with the current item
     * each time an item is bound.
     */
    public ClickHandler clickHandler;

    public ClickableTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Two slots and no id map: slot 0 is the container root and slot 1 the text view, both
        // located by their binding tags.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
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
    public void setViewModel(ClickableRowItem Item) {
        this.viewModel = Item;
        synchronized (this) {
            // Bit 1 means the item changed, while bit 2 comes from invalidateAll.
            dirtyFlags |= 1;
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
        ClickableRowItem model = this.viewModel;
        String addressString = null;
        ClickableTextBinding.ClickHandler modelOnClickAndroidViewViewOnClick = null;
        // Mask 3 covers both bits, so either a new item or a full invalidate rebinds. After
        // construction the flags are 2; setting an item makes them 3, and 3 & 3 is nonzero.
        if ((dirtyFlags & 3) != 0) {
            // A null item leaves the listener and the text null, so the row is cleared instead of
            // keeping the previous item's name and click target.
            if (model != null) {
                ClickableTextBinding.ClickHandler ClickHandler = this.clickHandler;
                if (ClickHandler == null) {
                    ClickHandler = new ClickableTextBinding.ClickHandler();
                    this.clickHandler = ClickHandler;
                }
                ClickHandler.value = model;
                modelOnClickAndroidViewViewOnClick = ClickHandler;
                addressString = model.name;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.frameContainer.setOnClickListener(modelOnClickAndroidViewViewOnClick);
            TextViewBindingAdapter.setText(this.textView, addressString);
        }
    }

    public static class ClickHandler implements View.OnClickListener {
        public ClickableRowItem value;

        @Override
        public void onClick(View arg0) {
            // Sends Unit to the clicks consumer of whichever item was bound last.
            this.value.clicks.accept(Unit.INSTANCE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, which tells the caller this binding has no such variable.
        if (86 == variableId) {
            setViewModel((ClickableRowItem) variable);
        } else {
            return false;
        }
        return true;
    }
}
