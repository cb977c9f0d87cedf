/*
 * Holds a millisecond count in a final field. It compares and hashes on that count alone, and any
 * long value is accepted.
 */
package entity.model;

public final class InstantEntity {
    public final long millis;

    public InstantEntity(long millis) {
        this.millis = millis;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(other instanceof InstantEntity) {
            InstantEntity otherInstant = (InstantEntity) other;
            return millis == otherInstant.millis;
        }
        return false;
    }

    @Override
    public int hashCode() {
        long v = millis;
        // Folds the high 32 bits into the low ones, the same as Long.hashCode. For example, millis
        // 2^32+1 gives (2^32+1)^1 = 2^32, which casts to 0.
        return (int)(v ^ (v >>> 32));
    }

    @Override
    public String toString() {
        return "InstantEntity(millis=" + millis + ")";
    }
}
