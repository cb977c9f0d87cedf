/*
 * Function0 that builds a fresh TypesRule holding one TypeRule for each entry of
 * TypesRule.TYPE_NAMES, each created with false. Modes 0 and 1 produce identical results and are
 * shared through the static instances first and second. Each invoke allocates a new array and new
 * rules, so no two calls return the same TypesRule.
 */
package unnamed;

import app.charging.session.TypeRule;
import app.charging.session.TypesRule;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterItemsSupplier extends Lambda<TypesRule> implements Function0<TypesRule> {
    /**
     * Only 0 and 1 are handled; any other mode throws a NullPointerException on invoke.
     */
    public final int mode;
    public static final FilterItemsSupplier first = new FilterItemsSupplier(0);
    public static final FilterItemsSupplier second = new FilterItemsSupplier(1);

    @Override
    public final TypesRule invoke() {
        switch (this.mode) {
            case 0: {
                // Example: with three type names the array holds three TypeRules in the same
                // order, each flagged false; an empty TYPE_NAMES yields a TypesRule over an empty
                // array.
                int length = TypesRule.TYPE_NAMES.length;
                TypeRule[] items = new TypeRule[length];
                int n = 0;
                while (n < length) {
                    items[n] = new TypeRule(TypesRule.TYPE_NAMES[n], false);
                    ++n;
                }
                Intrinsics.checkNotNullParameter(items, "items");
                return new TypesRule(items);
            }
            case 1: {
                int length = TypesRule.TYPE_NAMES.length;
                TypeRule[] items = new TypeRule[length];
                int n = 0;
                while (n < length) {
                    items[n] = new TypeRule(TypesRule.TYPE_NAMES[n], false);
                    ++n;
                }
                Intrinsics.checkNotNullParameter(items, "items");
                return new TypesRule(items);
            }
            default:
                throw null;
        }
    }

    /**
     * Arity 0 for Lambda matches Function0.
     */
    public FilterItemsSupplier(int n) {
        super(0);
        this.mode = n;
    }
}
