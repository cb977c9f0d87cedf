/*
 * Maps a Required value to a Single. The mapper is called with a Present's value, and Missing
 * becomes a Single of the Missing singleton.
 */
package app.optional;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import x1.m.b.i;

public final class SingleOptionalMapper<T, R> implements Function<Required<T>, Single<R>> {

  public final Function1<T, Single<R>> mapper;

  public SingleOptionalMapper(Function1<T, Single<R>> mapper) {
    this.mapper = mapper;
  }

  @Override
  public Single<R> apply(Required<T> it) {
    i.d(it, "it");

    if (it instanceof Required.Present) {
      return mapper.invoke(((Required.Present<? extends T>) it).value);
    }
    if (i.a(it, Required.Missing.INSTANCE)) {
      // The double cast lets the Missing singleton pass as an R, so whoever consumes this Single
      // must be ready to receive it instead of a real R.
      return (Single<R>) (Single) Single.just(Required.Missing.INSTANCE);
    }

    throw new kotlin.NoWhenBranchMatchedException();
  }
}
