/*
 * Turns a Required value into a Flowable. A Present value goes through the mapper. Missing becomes
 * a one-item Flowable that emits the Missing singleton itself.
 */
package app.optional;

import kotlin.jvm.functions.Function1;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import x1.m.b.i;

public final class FlowableOptionalMapper<T, R> implements Function<Required<T>, Flowable<?>> {

  public final Function1<T, Flowable<R>> mapper;

  public FlowableOptionalMapper(Function1<T, Flowable<R>> mapper) {
    this.mapper = mapper;
  }

  @Override
  public Flowable<?> apply(Required<T> it) {
    i.d(it, "it");

    if (it instanceof Required.Present) {
      return mapper.invoke(((Required.Present<? extends T>) it).value);
    }
    if (i.a(it, Required.Missing.INSTANCE)) {
      return Flowable.just(Required.Missing.INSTANCE);
    }

    // Reached only for a Required that is neither Present nor the Missing singleton.
    throw new kotlin.NoWhenBranchMatchedException();
  }
}
