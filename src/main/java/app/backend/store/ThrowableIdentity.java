/*
 * Kotlin function object that ChargeCardApi.getLanleVia passes to mapErrors, returning each
 * HttpException as the Throwable unchanged.
 */
package app.backend.store;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import retrofit2.HttpException;

/**
 * Passes the HTTP error through unchanged.
 */
public final class ThrowableIdentity extends Lambda<Throwable> implements Function1<HttpException, Throwable> {
  public static final ThrowableIdentity INSTANCE = new ThrowableIdentity();

  @Override public Throwable invoke(HttpException exception) {
    return exception;
  }

  public ThrowableIdentity() {
    // Arity one matches the single invoke parameter.
    super(1);
  }
}
