/*
 * Builds a TypesRule for one vehicle. Each name in TypesRule.TYPE_NAMES becomes a TypeRule that is
 * selected only when one of the vehicle's Plug sockets has that type. The socket types are
 * gathered first and then checked by list containment.
 */
package app.filter.impl;

import app.charging.session.MyVehicle;
import app.charging.session.Plug;
import app.charging.session.TypeRule;
import app.charging.session.TypesRule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class DefaultVehicleTypeRules extends Lambda<TypesRule> implements Function0<TypesRule> {
   public final MyVehicle vehicles;

   public DefaultVehicleTypeRules(MyVehicle vehicle) {
      super(0);
      this.vehicles = vehicle;
   }

   @Override
   public TypesRule invoke() {
      List sockets = this.vehicles.getSockets();
      ArrayList socketTypes = new ArrayList(CollectionsKt.collectionSizeOrDefault(sockets, 10));
      Iterator iterator = sockets.iterator();

      while(iterator.hasNext()) {
         socketTypes.add(((Plug)iterator.next()).type);
      }

      int count = TypesRule.TYPE_NAMES.length;
      TypeRule[] items = new TypeRule[count];

      // The output follows TYPE_NAMES order and ignores socket types not in it; sockets of types A
      // and X with names [A, B] give A selected and B not. A vehicle with no sockets gets every
      // rule unselected.
      for(int index = 0; index < count; ++index) {
         String typeName = TypesRule.TYPE_NAMES[index];
         items[index] = new TypeRule(typeName, socketTypes.contains(typeName));
      }

      i.d(items, "items");
      return new TypesRule(items);
   }
}
