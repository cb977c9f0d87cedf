package unnamed;

import app.main.common.time.Duration;

/**
 * Converts the duration's ratio, truncated to a whole number, from its unit into minutes, hours,
 * days or milliseconds depending on index.
 */
public final class DurationUnitSupplier extends x1.m.b.j<Long> implements x1.m.a.a<Long> {
    public final int index;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 3: {
                // The cast to long drops any fraction first, so a ratio of 2.9 hours gives 120
                // minutes.
                return ((Duration)this.target).unit.toMinutes((long)((Duration)this.target).getRatio());
            }
            case 2: {
                return ((Duration)this.target).unit.toHours((long)((Duration)this.target).getRatio());
            }
            case 1: {
                return ((Duration)this.target).unit.toDays((long)((Duration)this.target).getRatio());
            }
            case 0: {
                return ((Duration)this.target).unit.toMillis((long)((Duration)this.target).getRatio());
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
