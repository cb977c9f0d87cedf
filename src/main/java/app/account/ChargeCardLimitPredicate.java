/*
 * Stateless RxJava BiFunction, used through the shared INSTANCE, that checks whether the brinoBex
 * provider cards in an ItemsOptional stay within a numeric limit.
 */
package app.account;

import app.charging.session.BackendProvider;
import app.charging.session.ChargerState;
import app.charging.session.ItemsOptional;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;

import x1.m.b.i;

public final class ChargeCardLimitPredicate<T1, T2, R> implements BiFunction {
  public static final ChargeCardLimitPredicate INSTANCE = new ChargeCardLimitPredicate<>();

  // True unless there are more home provider cards than the given limit.
  @Override
  public Object apply(Object first, Object second) {
    // first must be an ItemsOptional and second a Number, or the casts throw ClassCastException;
    // any value that is not ItemsOptional.Present leaves the result true.
    ItemsOptional lanleVia = (ItemsOptional)first;
    int limit = ((Number)second).intValue();
    i.d(lanleVia, "lanleVia");
    boolean result = true;
    if (lanleVia instanceof ItemsOptional.Present) {
      Iterable items = ((ItemsOptional.Present)lanleVia).items;
      ArrayList homeCards = new ArrayList<>();
      // Every item is cast to ChargerState.Present and kept when i.a matches its provider against
      // a fresh BackendProvider.brinoBex().
      for (Object card : items) {
        if (i.a(((ChargerState.Present)card).provider, new BackendProvider.brinoBex())) {
          homeCards.add(card);
        }
      }

      // The comparison is strict: with limit 2, two matching cards give true and three give false,
      // and limit 0 passes only when none match.
      if (limit < homeCards.size()) {
        result = false;
      }
    }

    return result;
  }
}
