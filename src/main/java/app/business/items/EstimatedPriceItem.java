/*
 * Holds an Observable of price ranges for the estimated-price row and always reports itself as
 * draggable. The stream is kept as given and is not subscribed to here.
 */
package app.business.items;

import app.charging.model.ConnectorsGroup2;
import app.charging.model.PriceRangeBase;
import app.ui.sections.BaseRecyclerItem;

import com.brinobex.businessapp.R;

import io.reactivex.Observable;

public class EstimatedPriceItem extends BaseRecyclerItem {

  public final Observable<PriceRangeBase> prices;

  public EstimatedPriceItem(
    ConnectorsGroup2 connectorsGroup,
    Observable<PriceRangeBase> prices
  ) {
    this.prices = prices;
  }

  @Override
  public boolean isDraggable() {
    return true;
  }


  @Override
  public int getViewType() {
    return R.layout.item_estimated_price;
  }
}
