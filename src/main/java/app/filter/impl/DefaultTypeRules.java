/*
 * A stateless shared function that builds the default TypesRule: one unselected TypeRule for each
 * name in TypesRule.TYPE_NAMES, in that order. GetAllVehicleFilterImpl uses it for the default
 * filter.
 */
package app.filter.impl;

import app.charging.session.TypeRule;
import app.charging.session.TypesRule;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class DefaultTypeRules extends Lambda<TypesRule> implements Function0<TypesRule> {
   public static final DefaultTypeRules INSTANCE = new DefaultTypeRules();

   public DefaultTypeRules() {
      super(0);
   }

   @Override
   public TypesRule invoke() {
      int count = TypesRule.TYPE_NAMES.length;
      TypeRule[] items = new TypeRule[count];

      // Every flag is false, so the default filter starts with no connector type selected.
      for(int index = 0; index < count; ++index) {
         items[index] = new TypeRule(TypesRule.TYPE_NAMES[index], false);
      }

      i.d(items, "items");
      return new TypesRule(items);
   }
}
