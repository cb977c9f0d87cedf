/*
 * Passes the list to x1.i.l.n and casts the result to ChargerState.Present; a result of any other
 * type fails the cast.
 */
package app.session;

import app.charging.session.ChargerState;
import io.reactivex.functions.Function;
import java.util.List;
import x1.m.b.i;

public final class FirstChargeCardMapper<T, R> implements Function {
  public static final FirstChargeCardMapper INSTANCE = new FirstChargeCardMapper<>();

  @Override
  public Object apply(Object o) {
    List list = (List) o;
    i.d(list, "it");
    return (ChargerState.Present) x1.i.l.n(list);
  }
}
