/*
 * Groups five rules: available, power, types, supportTnmCard and supportStartStop. The constructor
 * takes them in that order, which differs from the order the fields are declared in. copy builds a
 * new Filter by choosing, field by field, between an existing filter's rule and a supplied one.
 * equals and hashCode cover all five rules in constructor order.
 */
package app.charging.session;

import x1.m.b.i;

public final class Filter {
    public final TwoStateRule available;
    public final PowerRule power;
    public final TwoStateRule supportStartStop;
    public final TwoStateRule supportTnmCard;
    public final TypesRule types;

    public Filter(TwoStateRule available, PowerRule power, TypesRule types, TwoStateRule supportTnmCard, TwoStateRule supportStartStop) {
        i.d(available, "available");
        i.d(power, "power");
        i.d(types, "types");
        i.d(supportTnmCard, "supportTnmCard");
        i.d(supportStartStop, "supportStartStop");
        this.available = available;
        this.power = power;
        this.types = types;
        this.supportTnmCard = supportTnmCard;
        this.supportStartStop = supportStartStop;
    }

    // Each set bit in mask keeps the matching value of filter instead of the given one.
    public static Filter copy(Filter filter, TwoStateRule available, PowerRule power, TypesRule types, TwoStateRule supportTnmCard, TwoStateRule supportStartStop, int mask) {
        // Bit weights follow constructor order: 1 available, 2 power, 4 types, 8 supportTnmCard,
        // 0x10 supportStartStop. For mask 5 the copy keeps available and types from filter and
        // takes the other three from the arguments. Mask 0x1F reproduces every rule of filter, and
        // with mask 0 filter is never read.
        TwoStateRule newAvailable = (mask & 1) != 0 ? filter.available : available;
        PowerRule newPower = (mask & 2) != 0 ? filter.power : power;
        TypesRule newTypes = (mask & 4) != 0 ? filter.types : types;
        TwoStateRule newSupportTnmCard = (mask & 8) != 0 ? filter.supportTnmCard : supportTnmCard;
        TwoStateRule newSupportStartStop = (mask & 0x10) != 0 ? filter.supportStartStop : supportStartStop;
        i.d(newAvailable, "available");
        i.d(newPower, "power");
        i.d(newTypes, "types");
        i.d(newSupportTnmCard, "supportTnmCard");
        i.d(newSupportStartStop, "supportStartStop");
        return new Filter(newAvailable, newPower, newTypes, newSupportTnmCard, newSupportStartStop);
    }

    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof Filter) && i.a(this.available, ((Filter) other).available) && i.a(this.power, ((Filter) other).power) && i.a(this.types, ((Filter) other).types) && i.a(this.supportTnmCard, ((Filter) other).supportTnmCard) && i.a(this.supportStartStop, ((Filter) other).supportStartStop);
        }
        return true;
    }

    public int hashCode() {
        TwoStateRule twoStateRule = this.available;
        // i stays 0 when supportStartStop is null, so that field then adds nothing to the hash.
        int i = 0;
        int hashCode = (twoStateRule != null ? twoStateRule.hashCode() : 0) * 31;
        PowerRule powerRule = this.power;
        // The power term adds the rule's value field directly instead of calling its hashCode.
        int hashCode2 = (hashCode + (powerRule != null ? powerRule.value : 0)) * 31;
        TypesRule typesRule = this.types;
        int hashCode3 = (hashCode2 + (typesRule != null ? typesRule.hashCode() : 0)) * 31;
        TwoStateRule twoStateRule2 = this.supportTnmCard;
        int hashCode4 = (hashCode3 + (twoStateRule2 != null ? twoStateRule2.hashCode() : 0)) * 31;
        TwoStateRule twoStateRule3 = this.supportStartStop;
        if (twoStateRule3 != null) {
            i = twoStateRule3.hashCode();
        }
        return hashCode4 + i;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("Filter(available=");
        builder.append(this.available);
        builder.append(", power=");
        builder.append(this.power);
        builder.append(", types=");
        builder.append(this.types);
        builder.append(", supportTnmCard=");
        builder.append(this.supportTnmCard);
        builder.append(", supportStartStop=");
        builder.append(this.supportStartStop);
        builder.append(")");
        return builder.toString();
    }
}
