/*
 * Reduces an order response to an Outcome: Success for a success response, otherwise Failed
 * carrying the response's toString text, so the failure detail is whatever that string form holds.
 */
package app.backend.store;

import app.charging.session.Outcome;
import app.network.convert.ApiResponse;
import app.network.convert.ApiResponse.SuccessResponse;

import io.reactivex.functions.Function;

public final class OrderResultMapper<T, R> implements Function<ApiResponse<T>, Outcome> {

  public static final OrderResultMapper INSTANCE = new OrderResultMapper();

  @Override public Outcome apply(ApiResponse<T> it) {
    Outcome res;
    if (it instanceof SuccessResponse) {
      res = Outcome.Success.INSTANCE;
    } else {
      res = new Outcome.Failed(it.toString());
    }
    return res;
  }
}
