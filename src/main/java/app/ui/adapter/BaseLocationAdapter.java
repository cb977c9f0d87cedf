/*
 * Base for location lists: rows are striped by position, each row's stable id is its location id,
 * and two relays carry the primary and secondary row actions to subscribers. Holders that are not
 * PositionListener and rows that are not Identifiable are rejected with an exception from
 * errors.unsupported.
 */
package app.ui.adapter;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import app.business.items.Identifiable;
import app.business.items.LocationListItem;
import app.ext.common.CommonExtensionsKt;
import app.load.response.ErrorFactory;
import app.ui.holders.PositionListener;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.RecyclerItem;

public abstract class BaseLocationAdapter extends BaseItemAdapter {
    public final PublishRelay<LocationListItem> primaryEvents = PublishRelay.create();
    public final PublishRelay<LocationListItem> secondaryEvents = PublishRelay.create();

    public final ErrorFactory errors = CommonExtensionsKt.remoteConfig;

    @Override
    public final void onItemBound(ItemViewHolder holder, int position) {
        if (holder instanceof PositionListener) {
            // Alternates two color resources: position 4 gives 4 % 2 == 0 and so
            // list_charge_point_odd, while position 5 gives list_charge_point_even.
            int color = position % 2 == 0 ? R.color.list_charge_point_odd :
                    R.color.list_charge_point_even;

            ((PositionListener) holder).onPosition(color);
        } else {
            throw errors.unsupported("only CouldSetBackground is supported");
        }
    }

    @Override
    public final long getItemId(int position) {
        RecyclerItem item = items.get(position);
        if (item instanceof Identifiable) {
            // Subclasses call setHasStableIds(true), so this id must stay unique and unchanged for
            // each location.
            return ((Identifiable) item).getLocationId();
        } else {
            throw errors.unsupported("only HasLocationUid is supported");
        }
    }
}
