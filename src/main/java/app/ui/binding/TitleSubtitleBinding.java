/*
 * Binds a two-line header to a numbered header item. setViewModel, reached through setVariable
 * with id 43, stores the item, sets bit 1 and requests a rebind; invalidateAll sets bit 2. When
 * either bit is set, executeBindings copies the item's label into the title view and the item's
 * title into the subtitle view. It writes null to both when no item is bound.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.business.items.NumberedHeaderItem;
import com.brinobex.businessapp.R;

public class TitleSubtitleBinding extends FilterBinding {

    public long dirtyFlags = -1;
    public final FrameLayout container;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    public TitleSubtitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots located by layout tags: 0 the root frame, 1 the title text, 2 the subtitle
        // text.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.subtitle = (TextView) bindings[2];
        this.subtitle.setTag(null);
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
        if (43 == variableId) {
            setViewModel((NumberedHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable final NumberedHeaderItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelLabel = null;
        String viewModelTitle = null;
        @Nullable final NumberedHeaderItem viewModel = this.viewModel;

        // Mask 3 joins the item bit (1) and the full-rebind bit (2): flags 1 after setViewModel
        // gives 1 & 3 = 1, and flags 2 after invalidateAll gives 2, so both refresh the text.
        if ((dirtyFlags & 3) != 0) {


            if (viewModel != null) {
                // read viewModel.label
                viewModelLabel = viewModel.label;
                // read viewModel.title
                viewModelTitle = viewModel.title;
            }
        }

        if ((dirtyFlags & 3) != 0) {

            // The item's label, not its title, fills the upper view; its title goes into the
            // subtitle view below.
            TextViewBindingAdapter.setText(this.title, viewModelLabel);
            TextViewBindingAdapter.setText(this.subtitle, viewModelTitle);
        }
    }
}
