/*
 * Bundles the four criteria of a session-history filter: date range, auto-charge flag, token
 * selection and power range. The four-argument constructor takes every part explicitly. The masked
 * constructor swaps chosen arguments for defaults before delegating to it, and the no-argument
 * constructor asks for all defaults. equals, hashCode and toString cover all four fields, so
 * filters built from equal parts compare equal.
 */
package app.ui.sessionhistory;

import app.ui.sessionhistory.SessionFilter.FilterOption;
import app.ui.sessionhistory.SessionFilter.FilterOption.AllSessions;
import app.ui.sessionhistory.SessionFilter.PowerRange;

import x1.m.b.i;

public final class FilterSession {
    public FilterOption dateRange;
    public AutoCharge autoCharge;
    public ByToken byToken;
    public PowerRange power;

    public FilterSession(FilterOption filterOption, AutoCharge autoCharge, ByToken byToken, PowerRange powerRange) {
        i.d(filterOption, "dateRange");
        i.d(autoCharge, "autoCharge");
        i.d(byToken, "byToken");
        i.d(powerRange, "power");
        this.dateRange = filterOption;
        this.autoCharge = autoCharge;
        this.byToken = byToken;
        this.power = powerRange;
    }

    // Each bit set in the mask selects the default value for that argument
    public FilterSession(FilterOption filterOption, AutoCharge autoCharge, ByToken byToken, PowerRange powerRange, int i) {
        // Bits map in order: 1 dateRange, 2 autoCharge, 4 byToken, 8 power. A mask of 6 keeps the
        // given date range and power but uses AutoCharge(true) and an active ByToken with an empty
        // list.
        this((i & 1) != 0 ? AllSessions.INSTANCE : filterOption, (i & 2) != 0 ? new AutoCharge(true) : autoCharge,
                (i & 4) != 0 ? new ByToken(true, java.util.Collections.emptyList()) : byToken, (i & 8) != 0 ? new PowerRange(0, 0, 0) : powerRange);
    }

    public FilterSession() {
        // 15 is 1 + 2 + 4 + 8, so all four nulls are replaced: AllSessions, active auto-charge, an
        // active empty token filter and PowerRange(0, 0, 0).
        this(null, null, null, null, 15);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FilterSession) {
                FilterSession filterSession = (FilterSession) obj;
                if (i.a(this.dateRange, filterSession.dateRange) && i.a(this.autoCharge, filterSession.autoCharge) && i.a(this.byToken, filterSession.byToken) && i.a(this.power, filterSession.power)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        FilterOption filterOption = this.dateRange;
        int i = 0;
        // Uses a 31-multiplier chain over the fields in declaration order, and a null field
        // contributes 0. Reordering the steps changes every hash.
        int hashCode = (filterOption != null ? filterOption.hashCode() : 0) * 31;
        AutoCharge autoCharge2 = this.autoCharge;
        int hashCode2 = (hashCode + (autoCharge2 != null ? autoCharge2.hashCode() : 0)) * 31;
        ByToken byToken2 = this.byToken;
        int hashCode3 = (hashCode2 + (byToken2 != null ? byToken2.hashCode() : 0)) * 31;
        PowerRange powerRange = this.power;
        if (powerRange != null) {
            i = powerRange.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("FilterSession(dateRange=");
        builder.append(this.dateRange);
        builder.append(", autoCharge=");
        builder.append(this.autoCharge);
        builder.append(", byToken=");
        builder.append(this.byToken);
        builder.append(", power=");
        builder.append(this.power);
        builder.append(")");
        return builder.toString();
    }
}
