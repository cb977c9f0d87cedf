/*
 * Filter transform that puts a PowerRule for the chosen level into a copy of the filter.
 */
package app.vehicle.filter;

import app.charging.session.Filter;
import app.charging.session.PowerRule;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LevelUpdater extends Lambda<Filter> implements Function1<Filter, Filter> {
    public final int level;

    public LevelUpdater(int i) {
        super(1);
        this.level = i;
    }

    @Override
    public Filter invoke(Filter filter) {
        x1.m.b.i.d(filter, "it");
        // Levels below 4 become PowerRule(0), so level 3 yields 0, while level 22 keeps 22.
        return Filter.copy(filter, null, this.level < 4 ? new PowerRule(0) : new PowerRule(this.level), null, null, null, 29);
    }
}
