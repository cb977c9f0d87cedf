/*
 * Formats an energy amount as a number, a space and the localized kWh label, using the
 * default-locale NumberFormat.
 */
package app.booking.support;

import android.content.res.Resources;

import app.time.duration.KilowattHour;

import com.brinobex.businessapp.R;

import java.text.NumberFormat;
import java.util.Arrays;

public final class EnergyFormatter {

    public final String formatEnergy(KilowattHour energy) {
        x1.m.b.i.d(energy, "energy");
        NumberFormat df = NumberFormat.getInstance();
        x1.m.b.i.c(df, "df");
        // With grouping off, 1500 prints as "1500" with no thousands separator.
        df.setGroupingUsed(false);
        // Values below 10 keep at most one decimal and larger ones none: 7.0 prints "7", 7.26
        // prints "7.3" and 12.6 prints "13".
        df.setMaximumFractionDigits(energy.value < 10 ? 1 : 0);

        String format = "%s %s";
        Object[] args = new Object[]{df.format(energy.value), this.resources.getString(R.string.csh_kwh)};

        return String.format(format, Arrays.copyOf(args, args.length));
    }

    public EnergyFormatter(final Resources res) {
        x1.m.b.i.d(res, "res");

        this.resources = res;
    }

    public final Resources resources;
}
