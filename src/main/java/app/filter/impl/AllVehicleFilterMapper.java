/*
 * Turns the stored all-vehicles filter, if there is one, into a Single of Filter for
 * GetAllVehicleFilterImpl's flatMap. A stored filter comes back with its type rules rebuilt over
 * the full TypesRule.TYPE_NAMES list. When nothing is stored, it falls back to the outer object's
 * default filter from getAllVehicleFilter.
 */
package app.filter.impl;

import app.charging.session.Filter;
import app.charging.session.TypeRule;
import app.charging.session.TypesRule;
import app.optional.Optional;

import java.util.ArrayList;

import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import x1.m.b.i;

public final class AllVehicleFilterMapper<T, R> implements Function {
   public final GetAllVehicleFilterImpl outer;

   public AllVehicleFilterMapper(GetAllVehicleFilterImpl outer) {
      this.outer = outer;
   }

   @Override
   public Object apply(Object value) {
      Optional optional = (Optional)value;
      i.d(optional, "it");
      if(optional instanceof Optional.Some) {
         Filter filter = (Filter)((Optional.Some)optional).value;
         // Every stored rule's name is collected whatever its selected flag, so any type present
         // in the stored array comes out selected. With stored rules [A] and TYPE_NAMES [A, B, C],
         // the result has A selected and B and C unselected. Stored names missing from TYPE_NAMES
         // are dropped, and the output follows TYPE_NAMES order.
         TypeRule[] storedItems = filter.types.items;
         ArrayList selectedTypes = new ArrayList(storedItems.length);

         for(TypeRule rule : storedItems) {
            selectedTypes.add(rule.connectorType);
         }

         int count = TypesRule.TYPE_NAMES.length;
         TypeRule[] allItems = new TypeRule[count];

         for(int index = 0; index < count; ++index) {
            String typeName = TypesRule.TYPE_NAMES[index];
            allItems[index] = new TypeRule(typeName, selectedTypes.contains(typeName));
         }

         i.d(allItems, "items");
         // Copies the stored filter with the rebuilt TypesRule, so the result always covers every
         // known type name.
         Filter copy = Filter.copy(filter, null, null, new TypesRule(allItems), null, null, 27);
         Single single = (Single)(new SingleJust(copy));
         i.c(single, "Single.just(filter.copy(…esRule.create(allItems)))");
         return single;
      } else if(i.a(optional, Optional.None.INSTANCE)) {
         return this.outer.getAllVehicleFilter();
      } else {
         throw new kotlin.NoWhenBranchMatchedException();
      }
   }
}
