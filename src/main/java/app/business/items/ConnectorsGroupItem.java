/*
 * Groups an array of connector status models under a name, together with an Observable of
 * estimated price lists. The item stores the stream without subscribing to it. It always reports
 * itself as draggable and uses the item_connectors_group layout as its view type.
 */
package app.business.items;

import app.charging.items.ConnectorStatusViewModel;
import app.charging.model.EstimatedPriceBase;
import app.ui.sections.BaseRecyclerItem;

import com.brinobex.businessapp.R;

import io.reactivex.Observable;

import java.util.List;

public class ConnectorsGroupItem extends BaseRecyclerItem {

  public final ConnectorStatusViewModel[] connectors;
  public final String name;
  public final Observable<List<EstimatedPriceBase>> groups;

  public ConnectorsGroupItem(
    ConnectorStatusViewModel[] connectors,
    String name,
    Observable<List<EstimatedPriceBase>> groups
  ) {
    this.connectors = connectors;
    this.name = name;
    this.groups = groups;
  }

  @Override
  public boolean isDraggable() {
    return true;
  }

  @Override
  public int getViewType() {
    return R.layout.item_connectors_group;
  }
}
