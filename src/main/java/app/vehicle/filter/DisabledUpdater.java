/*
 * Filter transform that returns a copy of the given filter with a new TwoStateRule built from the
 * flag in the fourth argument of copy, where EnabledUpdater uses the fifth.
 */
package app.vehicle.filter;

import app.charging.session.Filter;
import app.charging.session.TwoStateRule;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DisabledUpdater extends Lambda<Filter> implements Function1<Filter, Filter> {
    public final boolean enabled;

    public DisabledUpdater(boolean z) {
        super(1);
        this.enabled = z;
    }

    @Override
    public Filter invoke(Filter filter) {
        x1.m.b.i.d(filter, "it");
        return Filter.copy(filter, null, null, null, new TwoStateRule(this.enabled), null, 23);
    }
}
