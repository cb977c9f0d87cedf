/*
 * List row for adding a vehicle, drawn with the item_add_vehicle layout, that reports actions of
 * the add-data view through a publish relay. The one relay object is held twice: actions is used
 * to push values in, and actionEvents is the read-only Observable view that subscribers use.
 */
package app.charging.items;

import android.content.Context;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.AddDataView;

import app.ui.sections.RecyclerItem;

import io.reactivex.Observable;

public final class AddVehicleItem extends androidx.databinding.BaseObservable implements RecyclerItem, AddDataView.ChangeStateAction
{
    public final Context context;
    /**
     * A PublishRelay delivers each accepted value only to observers subscribed at that moment, and
     * it never terminates.
     */
    public final PublishRelay<AddDataView.Action> actions;
    public final Observable<AddDataView.Action> actionEvents;
    public AddDataView.State listener;
    
    @Override
    public int getViewType() {
        return R.layout.item_add_vehicle;
    }
    
    @Override
    public boolean isDraggable() {
        return true;
    }
    
    @Override
    public int getTopMargin() {
        // Both margins return the do_not_override dimension resource rather than a size.
        return R.dimen.do_not_override;
    }
    
    @Override
    public int getBottomMargin() {
        return R.dimen.do_not_override;
    }
    
    public AddVehicleItem(final Context context) {
        super();
        x1.m.b.i.d(context, "context");
        this.context = context;
        final PublishRelay<AddDataView.Action> create = PublishRelay.create();
        x1.m.b.i.c(create, "PublishRelay.create<AddDataView.ActionState>()");
        this.actions = create;
        this.actionEvents = (Observable<AddDataView.Action>)this.actions;
    }
}
