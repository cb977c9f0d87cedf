/*
 * Kotlin one-argument function that returns a copy of a filter in which the two-state rule is
 * replaced by a new TwoStateRule built from the enabled flag given at construction.
 */
package app.vehicle.filter;

import app.charging.session.Filter;
import app.charging.session.TwoStateRule;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConnectorCopier extends Lambda<Filter> implements Function1<Filter, Filter> {
   public final boolean enabled;

   @Override
   public Filter invoke(Filter filter) {
      return this.copy(filter);
   }

   public ConnectorCopier(boolean enabled) {
      super(1);
      this.enabled = enabled;
   }

   private Filter copy(Filter filter) {
      return Filter.copy(filter, new TwoStateRule(this.enabled), null, null, null, null, 30);
   }
}
