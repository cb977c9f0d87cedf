/*
 * Empty-state row for the charging schedule list, with a nested view holder and factory that bind
 * it. The factory's holder binds its view once. Each bind then resets the primary button and gives
 * it an action that pushes Unit onto the item's clicks relay. Subscribers read that relay through
 * clickEvents, which is the same relay typed as an Observable.
 */
package app.charging.items;

import android.view.View;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import app.ui.binding.ChargingScheduleBinding2;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

import io.reactivex.Observable;

import kotlin.Unit;

public final class EmptyChargingScheduleItem extends androidx.databinding.BaseObservable implements RecyclerItem
{
    public final PublishRelay<Unit> clicks;
    public final Observable<Unit> clickEvents;
    
    @Override
    public int getViewType() {
        return R.layout.item_hc_charging_schedule_empty_state;
    }
    
    @Override
    public boolean isDraggable() {
        return false;
    }

    @Override
    public int getTopMargin() {
        return R.dimen.do_not_override;
    }
    
    @Override
    public int getBottomMargin() {
        return R.dimen.do_not_override;
    }
    
    public EmptyChargingScheduleItem() {
        final PublishRelay<Unit> create = PublishRelay.create();
        x1.m.b.i.c(create, "PublishRelay.create<Unit>()");
        this.clicks = create;
        this.clickEvents = (Observable<Unit>)this.clicks;
    }
    
    public static final class EmptyChargingScheduleViewHolder extends ItemViewHolder
    {
        public final ChargingScheduleBinding2 binding;

        @Override
        public void bind(final RecyclerItem recyclerItem) {
            x1.m.b.i.d(recyclerItem, "item");
            // The cast throws ClassCastException if the adapter pairs this holder with any other
            // item type.
            final EmptyChargingScheduleItem emptyChargingScheduleItem = (EmptyChargingScheduleItem)recyclerItem;
            // Reset runs before the new action is attached, so each bind starts the button from
            // its reset state whatever an earlier bind of this reused holder left.
            this.binding.primaryButton.reset();
            this.binding.primaryButton.setActionRequired(new EmptyStateActionListener(emptyChargingScheduleItem));
        }

        public EmptyChargingScheduleViewHolder(final View view) {
            super(view);
            final ViewDataBinding viewBinding = DataBindingUtil.bind(view);
            // DataBindingUtil.bind returns null for a layout without data binding; its result goes
            // through x1.m.b.i.b before the cast.
            x1.m.b.i.b(viewBinding);
            this.binding = (ChargingScheduleBinding2)viewBinding;
        }
    }
    
    public static final class EmptyChargingScheduleFactory implements ItemViewHolderFactory<EmptyChargingScheduleItem>
    {
        @Override
        public ItemViewHolder<EmptyChargingScheduleItem> createViewHolder(final View view) {
            x1.m.b.i.d(view, "androidView");
            // A new holder is made for each view the adapter requests, and it keeps its binding
            // for later binds.
            return new EmptyChargingScheduleViewHolder(view);
        }
    }
}
