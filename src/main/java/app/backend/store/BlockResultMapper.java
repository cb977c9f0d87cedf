/*
 * Reduces the block-token response from ChargeCardApi.startCharge to a charging state. A success
 * response becomes Ready and any other kind becomes Stopped, so callers cannot tell the failure
 * kinds apart.
 */
package app.backend.store;

import app.network.convert.ApiResponse;
import app.network.convert.ApiResponse.ClientError.Conflict;
import app.network.convert.ApiResponse.ClientError.NotFound;
import app.network.convert.ApiResponse.ClientError.Other;
import app.network.convert.ApiResponse.SuccessResponse;
import app.charge.result.ChargeState;

import io.reactivex.functions.Function;

public final class BlockResultMapper<T, R> implements Function<ApiResponse<T>, ChargeState> {
  public static final BlockResultMapper INSTANCE = new BlockResultMapper();

  @Override public ChargeState apply(ApiResponse<T> it) {

    ChargeState res;
    if (it instanceof SuccessResponse) {
      res = ChargeState.Ready.INSTANCE;
    } else if (it instanceof Other) {
      res = ChargeState.Stopped.INSTANCE;
    } else if (it instanceof NotFound) {
      res = ChargeState.Stopped.INSTANCE;
    } else if (it instanceof Conflict) {
      res = ChargeState.Stopped.INSTANCE;
    } else {
      res = ChargeState.Stopped.INSTANCE;
    }
    return res;
  }
}
