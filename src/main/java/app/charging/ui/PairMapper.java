/*
 * Turns a buffered list into a kotlin.Pair of its first two elements; extra elements are dropped,
 * and a list shorter than two throws IndexOutOfBoundsException.
 */
package app.charging.ui;

import io.reactivex.functions.Function;
import java.util.List;

public final class PairMapper<T, R> implements Function {
   public static final PairMapper INSTANCE = new PairMapper<>();

   @Override
   public Object apply(Object o) {
      List it = (List) o;
      x1.m.b.i.d(it, "it");
      return new kotlin.Pair<>(it.get(0), it.get(1));
   }
}
