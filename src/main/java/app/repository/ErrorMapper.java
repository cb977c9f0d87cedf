/*
 * Error-recovery function for a Single of Session. A NoSubscriptionStatus error becomes a
 * successful Session.Closed, and any other throwable is re-emitted unchanged as an error.
 * ChargePointStatusRepositoryImpl.subscribe relies on it so that a missing subscription counts as
 * a closed session.
 */
package app.repository;

import app.backend.api2.SubscriptionApi;
import app.chargepoint.state.Session;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMapper<T, R> implements io.reactivex.functions.Function {
  public ErrorMapper() {

  }

  @Override
  public final Object apply(Object obj) {
    Throwable it = (Throwable) obj;
    Intrinsics.checkParameterIsNotNull(it, "it");
    if (it instanceof SubscriptionApi.NoSubscriptionStatus) {
      Single just = Single.just(Session.Closed.INSTANCE);
      return just;
    }
    Single error = Single.error(it);
    return error;
  }

  public static final ErrorMapper INSTANCE = new ErrorMapper();
}
