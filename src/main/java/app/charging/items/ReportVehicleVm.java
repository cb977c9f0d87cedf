/*
 * A recycler row with a report-vehicle button. The view holder passes the whole item to the
 * generated binding through bindViewModel. The click relay is exposed directly, so whatever pushes
 * into it reaches its subscribers. This class overrides only the view type and draggability; other
 * row settings come from BaseRecyclerItem.
 */
package app.charging.items;

import android.view.View;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import app.ui.binding.ButtonBaseBinding;
import app.ui.sections.BaseRecyclerItem;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;

import kotlin.Unit;

public final class ReportVehicleVm extends BaseRecyclerItem {
    /**
     * There is no read-only clicks view here, so consumers subscribe to this relay directly.
     */
    public final PublishRelay<Unit> clickRelay;

    public ReportVehicleVm() {
        PublishRelay<Unit> create = PublishRelay.create();
        x1.m.b.i.c(create, "PublishRelay.create<Unit>()");
        this.clickRelay = create;
    }

    public static final class ReportVehicleFactory implements ItemViewHolderFactory<ReportVehicleVm> {
        @Override // app.ui.sections.ItemViewHolderFactory
        public ItemViewHolder<ReportVehicleVm> createViewHolder(View view) {
            x1.m.b.i.d(view, "androidView");
            return new ReportVehicleViewHolder(view);
        }
    }

    public static final class ReportVehicleViewHolder extends ItemViewHolder<ReportVehicleVm> {
        public final ButtonBaseBinding binding;

        public ReportVehicleViewHolder(View view) {
            super(view);
            x1.m.b.i.d(view, "androidView");
            ViewDataBinding dataBinding = DataBindingUtil.bind(view);
            x1.m.b.i.b(dataBinding);
            // The layout must generate a ButtonBaseBinding, or this cast throws.
            this.binding = (ButtonBaseBinding) dataBinding;
        }

        @Override
        public void bind(ReportVehicleVm reportVehicleVm) {
            x1.m.b.i.d(reportVehicleVm, "item");
            this.binding.bindViewModel(reportVehicleVm);
        }
    }

    @Override // app.ui.sections.RecyclerItem
    public int getViewType() {
        return R.layout.item_report_vehicle;
    }

    @Override // app.ui.sections.RecyclerItem
    public boolean isDraggable() {
        // Reported as draggable, unlike the label-value row that shares the same base class.
        return true;
    }
}
