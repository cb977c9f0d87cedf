/*
 * A recycler row shown for a failed state, carrying an error text and a click stream. Binding sets
 * the error text as the button label and wires the button to a retry listener that pushes into
 * this item's relay. A tap therefore reaches whoever subscribed to clicks.
 */
package app.charging.items;

import android.view.View;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import app.ui.binding.SecondaryButtonBaseBinding;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

import io.reactivex.Observable;

import kotlin.Unit;

public final class FailedStateVm extends androidx.databinding.BaseObservable implements RecyclerItem {
    public final PublishRelay<Unit> clickRelay;
    public final Observable<Unit> clicks;
    /**
     * The constructor requires this to be non-null, and binding uses it as the button label.
     */
    public final String errorText;

    public static final class FailedStateFactory implements ItemViewHolderFactory<FailedStateVm> {
        @Override // app.ui.sections.ItemViewHolderFactory
        public ItemViewHolder<FailedStateVm> createViewHolder(View view) {
            x1.m.b.i.d(view, "androidView");
            return new FailedStateViewHolder(view);
        }
    }

    public static final class FailedStateViewHolder extends ItemViewHolder<FailedStateVm> {
        public final SecondaryButtonBaseBinding binding;

        public FailedStateViewHolder(View view) {
            super(view);
            x1.m.b.i.d(view, "androidView");
            ViewDataBinding dataBinding = DataBindingUtil.bind(view);
            x1.m.b.i.b(dataBinding);
            // The layout must generate a SecondaryButtonBaseBinding, or this cast throws.
            this.binding = (SecondaryButtonBaseBinding) dataBinding;
        }

        @Override
        public void bind(FailedStateVm failedStateVm) {
            x1.m.b.i.d(failedStateVm, "item");
            this.binding.setViewModel(failedStateVm);
            this.binding.setLabel(failedStateVm.errorText);
            // A new listener is set on every bind, so a recycled holder's button always fires for
            // the item bound last, not an earlier one.
            this.binding.secondaryButton.setActionRequired(new FailedStateRetryListener(failedStateVm));
        }
    }

    @Override // app.ui.sections.RecyclerItem
    public int getViewType() {
        return R.layout.item_hc_failed_state;
    }

    @Override // app.ui.sections.RecyclerItem
    public boolean isDraggable() {
        return false;
    }

    @Override // app.ui.sections.RecyclerItem
    public int getTopMargin() {
        return R.dimen.do_not_override;
    }

    @Override // app.ui.sections.RecyclerItem
    public int getBottomMargin() {
        return R.dimen.do_not_override;
    }

    public FailedStateVm(String errorText) {
        x1.m.b.i.d(errorText, "errorText");
        this.errorText = errorText;
        PublishRelay<Unit> create = PublishRelay.create();
        x1.m.b.i.c(create, "PublishRelay.create<Unit>()");
        this.clickRelay = create;
        // clicks is the relay itself typed as Observable, so outside code can subscribe but cannot
        // emit.
        this.clicks = create;
    }
}
