/*
 * Binds a connector status row: an icon, a title, and the enclosing layout whose visibility
 * depends on a count. setViewModel (variable id 71) stores the view model, sets bit 1 and requests
 * a rebind; invalidateAll sets bit 2. On either bit, executeBindings reads the optional count, the
 * drawable spec and the name. It then sets the row's visibility, the icon image, and the title
 * text and color.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.charging.items.ConnectorStatusViewModel;
import app.resources.drawable.DrawableSpec;
import app.optional.Optional;
import app.ext.common.CommonExtensionsKt;
import com.brinobex.businessapp.R;

public class StatusItemBinding extends ViewModelBinding {

    public long dirtyFlags = -1;
    public final LinearLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;

    public StatusItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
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
        if (71 == variableId) {
            setViewModel((ConnectorStatusViewModel) variable);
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
    public void setViewModel(@Nullable final ConnectorStatusViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Starts at 0, the value of View.VISIBLE, so a row with no view model, or with a count
        // that is not Some, stays visible.
        int viewModelCountZeroGoneVisible = 0;
        @Nullable final ConnectorStatusViewModel viewModel = this.viewModel;
        @Nullable DrawableSpec viewModelSrcCompat = null;

        if ((dirtyFlags & 3) != 0) {


            if (viewModel != null) {
                // read viewModel.count
                final Optional<Integer> viewModelCount = viewModel._count;


                // Only a present count decides visibility: for example Some(0) gives GONE and
                // Some(5) gives VISIBLE.
                if (viewModelCount instanceof Optional.Some) {
                    // read viewModel.count == 0
                    boolean viewModelCountZero = ((Number) ((Optional.Some) viewModelCount).value).intValue() == 0;
                    // hide the container when the count is zero
                    viewModelCountZeroGoneVisible = (viewModelCountZero) ? View.GONE : View.VISIBLE;
                }
            }
            if (viewModel != null) {
                // read viewModel.srcCompat
                viewModelSrcCompat = viewModel.srcCompat;
            }
        }

        if ((dirtyFlags & 3) != 0) {

            this.container.setVisibility(viewModelCountZeroGoneVisible);
            // Called even when no view model is bound, with a null spec in that case.
            CommonExtensionsKt.setImageFromDrawableSpec(this.icon, viewModelSrcCompat);
            // Without a view model the title keeps whatever text and color it had before.
            if (viewModel != null) {
                this.title.setText(viewModel.name);
                // The title color comes from the same spec that supplies the icon image.
                this.title.setTextColor(viewModel.srcCompat.getColor());
            }



        }
    }

}
