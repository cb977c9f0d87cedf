/*
 * Maps a Required value to an Observable. The mapper is called with a Present's value, and Missing
 * is emitted once as the Missing singleton.
 */
package app.optional;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import x1.m.b.i;

public final class ObservableOptionalMapper<T, R> implements Function<Required<T>, Observable<R>> {

  public final Function1<T, Observable<R>> mapper;

  public ObservableOptionalMapper(Function1<T, Observable<R>> mapper) {
    this.mapper = mapper;
  }

  @Override
  public Observable<R> apply(Required<T> it) {
    i.d(it, "it");

    if (it instanceof Required.Present) {
      return mapper.invoke(((Required.Present<? extends T>) it).value);
    }
    if (i.a(it, Required.Missing.INSTANCE)) {
      // The double cast lets the Missing singleton travel in a stream typed as R, so downstream
      // code must be ready to see it among real R items.
      return (Observable<R>) (Observable) Observable.just(Required.Missing.INSTANCE);
    }

    throw new kotlin.NoWhenBranchMatchedException();
  }
}
