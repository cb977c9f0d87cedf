/*
 * Renders a Distance as localized text. PlainState.Initial selects meters or whole kilometers,
 * PlainState.Done selects miles with at most one decimal, and any other unit throws
 * NoWhenBranchMatchedException.
 */
package app.charging.model;

import android.content.res.Resources;

import com.brinobex.businessapp.R;

import app.charging.session.PlainState;

import java.text.DecimalFormat;

import kotlin.NoWhenBranchMatchedException;
import x1.m.b.i;

public final class DistanceFormatKt {
  public static final String formatDistance(Resources res, Distance distance) {
    i.d(res, "res");
    i.d(distance, "distance");
    PlainState unit = distance.distanceUnit;
    String formatted;
    if (i.a(unit, PlainState.Initial.INSTANCE)) {
      long m = distance.meters;
      int formatId = R.string.m;
      // Strictly greater than, so exactly 1000 stays 1000 with the meter string; 2500 becomes 2
      // with the km string because long division truncates.
      if (m > (long) 1000) {
        formatId = R.string.km;
        m /= (long) 1000;
      }

      formatted = res.getString(formatId, String.valueOf(m));
      i.c(formatted,
          "res.getString(formatId, meters.toString())");
    } else {
      if (!i.a(unit, PlainState.Done.INSTANCE)) {
        throw new NoWhenBranchMatchedException();
      }

      // 0.00062137 miles per meter; e.g. 5000 meters gives 3.10685, shown by the "0.#" pattern as
      // 3.1, and 800 meters gives 0.497, shown as 0.5.
      double miles = (double) distance.meters * 0.00062137D;
      DecimalFormat f = new DecimalFormat("0.#");
      f.format(miles);
      formatted = res.getString(R.string.ml, f.format(miles));
      i.c(formatted,
          "res.getString( R.string.ml, format.format(miles))");
    }

    return formatted;
  }
}
