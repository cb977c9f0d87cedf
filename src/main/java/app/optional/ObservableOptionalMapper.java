package app.optional;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

import v1.c.h0.k;
import v1.c.i0.e.e.l0;
import x1.m.b.i;

/**
 * Same as the Flowable mapper, for Observable: Missing becomes a one-item stream of Missing
 * instead of calling the mapper.
 */
public final class ObservableOptionalMapper<T, R> implements k<Required<T>, Observable<?>> {

  public final Function1<T, Observable<R>> mapper;

  public ObservableOptionalMapper(Function1<T, Observable<R>> mapper) {
    this.mapper = mapper;
  }

  @Override
  public Observable<?> apply(Required<T> it) {
    i.d(it, "it");

    if (it instanceof Required.Present) {
      return mapper.invoke(((Required.Present<? extends T>) it).value);
    }
    if (i.a(it, Required.Missing.INSTANCE)) {
      return new l0<>(Required.Missing.INSTANCE);
    }

    throw new x1.b();
  }
}
