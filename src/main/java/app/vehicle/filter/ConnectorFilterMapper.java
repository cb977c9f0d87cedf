/*
 * Handles a connector toggle from the list screen. The pair's a_5 holds the connector name and its
 * b holds whether that connector is enabled. A known name sends an analytics event in the "filter"
 * category with a short label and "1" or "0". Every toggle, whether it has a label or not, then
 * reaches the presenter as an ItemUpdater.
 */
package app.vehicle.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConnectorFilterMapper extends Lambda<Unit> implements Function1<u1.a.a.a<String, Boolean>, Unit> {
   public final ListPresenter presenter;

   @Override
   public Unit invoke(u1.a.a.a<String, Boolean> pair) {
      this.handle(pair);
      return Unit.INSTANCE;
   }

   public ConnectorFilterMapper(ListPresenter presenter) {
      super(1);
      this.presenter = presenter;
   }

   private void handle(u1.a.a.a<String, Boolean> pair) {
      ListPresenter presenter = this.presenter;
      Object first = pair.a_5;
      String connector = (String)first;
      Object second = pair.b;
      // The flag becomes 1 or 0 so that the analytics value is sent as the text "1" or "0".
      int enabled = ((Boolean)second).booleanValue() ? 1 : 0;
      // analytics label for the connector type, if it has one
      String label;
      switch (connector) {
      case "TepcoCHAdeMO":
         label = "chademo";
         break;
      case "Type2Combo":
         label = "combo";
         break;
      case "Type1":
         label = "type1";
         break;
      case "Type2":
         label = "type2";
         break;
      case "Type3":
         label = "type3";
         break;
      case "Domestic":
         label = "schuko";
         break;
      // An unlisted connector name sends no analytics event but still updates the filter below.
      default:
         label = null;
      }

      if (label != null) {
         presenter.analytics.trackEvent("filter", label, String.valueOf(enabled));
      }

      // enabled != 0 turns the int back into the original boolean for the updater.
      presenter.updateFilter(new ItemUpdater(connector, enabled != 0));
   }
}
