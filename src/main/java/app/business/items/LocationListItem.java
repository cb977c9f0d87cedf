/*
 * Location list row that pairs a fixed location id, reported through Identifiable, with an
 * Observable of location data. Unlike the BaseRecyclerItem rows, it implements RecyclerItem
 * directly. It is never draggable, and it returns the do_not_override dimension for both margins.
 */
package app.business.items;

import app.charging.model.LocationBase;
import app.ui.sections.RecyclerItem;

import com.brinobex.businessapp.R;

import io.reactivex.Observable;

public class LocationListItem implements RecyclerItem, Identifiable {

  public final long locationId;
  public final Observable<LocationBase> locations;

  public LocationListItem(
    long locationId,
    Observable<LocationBase> locations
  ) {
    this.locationId = locationId;
    this.locations = locations;
  }

  @Override
  public long getLocationId() {
    return locationId;
  }

  @Override
  public int getViewType() {
    return R.layout.item_list_location;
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
}
