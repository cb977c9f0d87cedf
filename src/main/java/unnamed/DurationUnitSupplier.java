/*
 * Supplies the length of the TimeSpan held in target in one of four units chosen by index: 0
 * milliseconds, 1 days, 2 hours, 3 minutes.
 */
package unnamed;

import app.time.duration.TimeSpan;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DurationUnitSupplier extends Lambda<Long> implements Function0<Long> {
    public final int index;
    public final Object target;

    @Override
    public final Long invoke() {
        switch (this.index) {
            case 3: {
                // The ratio is cast to long before the unit converts it, so any fractional part is
                // dropped toward zero first. An index outside 0 to 3 throws a NullPointerException
                // from throw null.
                return ((TimeSpan)this.target).getUnit().toMinutes((long)((TimeSpan)this.target).getRatio());
            }
            case 2: {
                return ((TimeSpan)this.target).getUnit().toHours((long)((TimeSpan)this.target).getRatio());
            }
            case 1: {
                return ((TimeSpan)this.target).getUnit().toDays((long)((TimeSpan)this.target).getRatio());
            }
            case 0: {
                return ((TimeSpan)this.target).getUnit().toMillis((long)((TimeSpan)this.target).getRatio());
            }
            default:
                throw null;
        }
    }

    public DurationUnitSupplier(final int index, final Object target) {
        super(0);
        this.index = index;
        this.target = target;
    }
}
