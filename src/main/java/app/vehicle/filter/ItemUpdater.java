/*
 * Filter transform that sets the checked state of one connector type. It copies the type rule
 * array and replaces the rule for itemName with a new TypeRule(itemName, checked). It then returns
 * a filter copy holding the new TypesRule.
 */
package app.vehicle.filter;

import app.charging.session.Filter;
import app.charging.session.TypeRule;
import app.charging.session.TypesRule;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemUpdater extends Lambda<Filter> implements Function1<Filter, Filter> {
    public final boolean checked;
    public final String itemName;

    public ItemUpdater(String str, boolean z) {
        super(1);
        this.itemName = str;
        this.checked = z;
    }

    @Override
    public Filter invoke(Filter filter) {
        x1.m.b.i.d(filter, "it");
        // Cloned so the array inside the incoming filter is left unchanged.
        TypeRule[] typeRuleArr = (TypeRule[]) filter.types.items.clone();
        int length = typeRuleArr.length;
        int i = 0;
        // find the rule whose connector type matches the item name
        TypeRule typeRule;
        while (true) {
            if (i >= length) {
                typeRule = null;
                break;
            }
            typeRule = typeRuleArr[i];
            if (x1.m.b.i.a(typeRule.connectorType, this.itemName)) {
                break;
            }
            i++;
        }
        x1.m.b.i.b(typeRule);
        // Example: items [A=false, B=true] with itemName B and checked false give [A=false,
        // B=false].
        typeRuleArr[v1.c.l0.a.t(typeRuleArr, typeRule)] = new TypeRule(this.itemName, this.checked);
        x1.m.b.i.d(typeRuleArr, "items");
        return Filter.copy(filter, null, null, new TypesRule(typeRuleArr), null, null, 27);
    }
}
