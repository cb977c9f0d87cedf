/*
 * Holds an option's integer id, name and plug list, and stores the list reference as passed.
 * equals, hashCode and toString all use the three fields in constructor order.
 */
package app.charging.session;

import java.util.List;
import x1.m.b.i;

public final class Option {

    public final int id;
    public final String name;
    public final List<Plug> plugs;

    public Option(int id, String name, List<Plug> plugs) {
        i.d(name, "name");
        i.d(plugs, "plugs");
        this.id = id;
        this.name = name;
        this.plugs = plugs;
    }

    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof Option) && this.id == ((Option) other).id && i.a(this.name, ((Option) other).name) && i.a(this.plugs, ((Option) other).plugs);
        }
        return true;
    }

    public int hashCode() {
        // Id 1 and name "A" (hash 65) give (31 + 65) * 31 = 2976 before the plug list's hash is
        // added. A null list adds 0 through i2.
        int i = this.id * 31;
        String str = this.name;
        int i2 = 0;
        int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        List<Plug> list = this.plugs;
        if (list != null) {
            i2 = list.hashCode();
        }
        return hashCode + i2;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("Option(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", plugs=");
        builder.append(this.plugs);
        builder.append(")");
        return builder.toString();
    }
}
