/*
 * Bundles an edition's integer id, name, battery capacity, plug list and option list into one
 * value. The constructor passes each non-int argument to i.d and stores the references as given,
 * so a list that its owner changes later also changes this edition. equals checks the id with ==
 * and the other four fields through i.a, and hashCode folds all five fields in constructor order.
 */
package app.charging.session;

import app.time.duration.KilowattHour;
import java.util.List;
import x1.m.b.i;

public final class Edition {
    public final KilowattHour batteryCapacity;

    public final int id;
    public final String name;
    public final List<Option> options;
    public final List<Plug> plugs;

    public Edition(int id, String name, KilowattHour batteryCapacity, List<Plug> plugs, List<Option> options) {
        i.d(name, "name");
        i.d(batteryCapacity, "batteryCapacity");
        i.d(plugs, "plugs");
        i.d(options, "options");
        this.id = id;
        this.name = name;
        this.batteryCapacity = batteryCapacity;
        this.plugs = plugs;
        this.options = options;
    }

    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof Edition) && this.id == ((Edition) other).id && i.a(this.name, ((Edition) other).name) && i.a(this.batteryCapacity, ((Edition) other).batteryCapacity) && i.a(this.plugs, ((Edition) other).plugs) && i.a(this.options, ((Edition) other).options);
        }
        return true;
    }

    public int hashCode() {
        // Each step multiplies the running total by 31 before adding the next field. For example,
        // id 2 gives 62, and a name "A" (hash 65) makes (62 + 65) * 31 = 3937 before the capacity
        // is added.
        int i = this.id * 31;
        String str = this.name;
        int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        KilowattHour kilowattHour = this.batteryCapacity;
        int hashCode2 = (hashCode + (kilowattHour != null ? kilowattHour.hashCode() : 0)) * 31;
        List<Plug> list = this.plugs;
        int hashCode3 = (hashCode2 + (list != null ? list.hashCode() : 0)) * 31;
        List<Option> list2 = this.options;
        return hashCode3 + (list2 != null ? list2.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("Edition(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", batteryCapacity=");
        builder.append(this.batteryCapacity);
        builder.append(", plugs=");
        builder.append(this.plugs);
        builder.append(", options=");
        builder.append(this.options);
        builder.append(")");
        return builder.toString();
    }
}
