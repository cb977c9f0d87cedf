/*
 * Maps each value, cast to ScrollView2, to its scrollEvents stream and throws on null; the shared
 * INSTANCE serves as a flatMap mapper.
 */
package app.vehicle.filter;

import app.presentation.ScrollView2;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ExplainedViewMapper<T, R> implements Function {
  public static final ExplainedViewMapper INSTANCE = new ExplainedViewMapper<>();

  @Override
  public Object apply(Object o) {
    ScrollView2 scrollView2 = (ScrollView2) o;
    Intrinsics.checkParameterIsNotNull(scrollView2, "explainedView");
    return scrollView2.scrollEvents();
  }
}
