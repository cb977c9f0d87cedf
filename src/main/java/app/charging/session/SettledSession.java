/*
 * Describes a session with both a started and a stopped instant, along with its id, access type,
 * energy volume, optional cost, location and charge card. It also holds a duration derived from
 * the two instants. The nested Location groups operator, id, address and EVSE id, and AccessType
 * allows only HOME or PUBLIC. equals, hashCode and toString cover the eight constructor-supplied
 * fields and leave out duration, which the constructor computes once.
 */
package app.charging.session;

import app.optional.Optional;
import app.time.duration.Id;
import app.time.duration.EvseId;
import app.time.duration.Instant;
import app.time.duration.KilowattHour;
import app.time.duration.Millis;
import app.time.duration.Money;
import app.time.duration.Operator;
import app.time.duration.SessionId;
import x1.m.b.i;

public final class SettledSession {
    public final AccessType access;
    public final ChargerState.Present chargeCard;
    public final Optional<Money> cost;
    /**
     * Derived in the constructor rather than passed in, so callers cannot set it apart from
     * started and stopped.
     */
    public final Millis duration;

    public final SessionId id;
    public final Location location;
    public final Instant started;
    public final Instant stopped;
    public final KilowattHour volume;

    /**
     * Two constants only; code that switches on access needs a branch for each.
     */
    public enum AccessType {
        HOME,
        PUBLIC
    }

    /**
     * Keeps the operator, an Id, a free-text address and an EvseId. equals, hashCode and toString
     * cover all four in that order.
     */
    public static final class Location {

        public final String address;

        public final EvseId evseId;

        public final Id id;
        public final Operator operator;

        public Location(Operator operator, Id id, String address, EvseId evseId) {
            i.d(operator, "operator");
            i.d(address, "address");
            this.operator = operator;
            this.id = id;
            this.address = address;
            this.evseId = evseId;
        }

        public boolean equals(Object other) {
            if (this != other) {
                return other instanceof Location && i.a(this.operator, ((Location) other).operator) && i.a(this.id, ((Location) other).id) && i.a(this.address, ((Location) other).address) && i.a(this.evseId, ((Location) other).evseId);
            }
            return true;
        }

        /**
         * Folds the four fields with the 31 multiplier; any null field contributes 0.
         */
        public int hashCode() {
            Operator operator2 = this.operator;
            int i = (operator2 != null ? operator2.hashCode() : 0) * 31;
            Id id = this.id;
            int hashCode = (i + (id != null ? id.hashCode() : 0)) * 31;
            String str = this.address;
            int i2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            EvseId evseId = this.evseId;
            return i2 + (evseId != null ? evseId.hashCode() : 0);
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("Location(operator=");
            builder.append(this.operator);
            builder.append(", id=");
            builder.append(this.id);
            builder.append(", address=");
            builder.append(this.address);
            builder.append(", evseId=");
            builder.append(this.evseId);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Every field is stored before duration is derived. stopped must be non-null because
     * durationSince is called on it.
     */
    public SettledSession(SessionId id, AccessType access, Instant started, Instant stopped, KilowattHour volume, Optional<Money> cost, Location location, ChargerState.Present present) {
        i.d(id, "id");
        i.d(access, "access");
        i.d(started, "started");
        i.d(stopped, "stopped");
        i.d(cost, "cost");
        i.d(location, "location");
        this.id = id;
        this.access = access;
        this.started = started;
        this.stopped = stopped;
        this.volume = volume;
        this.cost = cost;
        this.location = location;
        this.chargeCard = present;
        // duration is whatever durationSince returns for this pair, fixed at construction. Both
        // instants are final fields, so it cannot drift from them later.
        this.duration = stopped.durationSince(started);
    }

    /**
     * Checks id, access, started, stopped, volume, cost, location and chargeCard. duration is not
     * checked; it is derived from started and stopped, which are.
     */
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof SettledSession && i.a(this.id, ((SettledSession) other).id) && i.a(this.access, ((SettledSession) other).access) && i.a(this.started, ((SettledSession) other).started) && i.a(this.stopped, ((SettledSession) other).stopped) && i.a(this.volume, ((SettledSession) other).volume) && i.a(this.cost, ((SettledSession) other).cost) && i.a(this.location, ((SettledSession) other).location) && i.a(this.chargeCard, ((SettledSession) other).chargeCard);
        }
        return true;
    }

    /**
     * Folds the same eight fields in constructor order with the 31 multiplier and 0 for null.
     * Leaving duration out matches what equals checks.
     */
    public int hashCode() {
        SessionId sessionId = this.id;
        int i = (sessionId != null ? sessionId.hashCode() : 0) * 31;
        AccessType accessType = this.access;
        int hashCode = (i + (accessType != null ? accessType.hashCode() : 0)) * 31;
        Instant instant = this.started;
        int hashCode2 = (hashCode + (instant != null ? instant.hashCode() : 0)) * 31;
        Instant instant2 = this.stopped;
        int hashCode3 = (hashCode2 + (instant2 != null ? instant2.hashCode() : 0)) * 31;
        KilowattHour kilowattHour = this.volume;
        int hashCode4 = (hashCode3 + (kilowattHour != null ? kilowattHour.hashCode() : 0)) * 31;
        Optional<Money> optional = this.cost;
        int hashCode5 = (hashCode4 + (optional != null ? optional.hashCode() : 0)) * 31;
        Location location2 = this.location;
        int hashCode6 = (hashCode5 + (location2 != null ? location2.hashCode() : 0)) * 31;
        ChargerState.Present present = this.chargeCard;
        return hashCode6 + (present != null ? present.hashCode() : 0);
    }

    /**
     * The text lists the eight stored inputs but not duration.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("SettledSession(id=");
        builder.append(this.id);
        builder.append(", access=");
        builder.append(this.access);
        builder.append(", started=");
        builder.append(this.started);
        builder.append(", stopped=");
        builder.append(this.stopped);
        builder.append(", volume=");
        builder.append(this.volume);
        builder.append(", cost=");
        builder.append(this.cost);
        builder.append(", location=");
        builder.append(this.location);
        builder.append(", chargeCard=");
        builder.append(this.chargeCard);
        builder.append(")");
        return builder.toString();
    }
}
