/*
 * Second step of the token chain that BleTokenRequestMapper starts. For a success response, it
 * saves the returned token in the repository's configuration store and emits Success. Any other
 * response emits Failed. The save call has returned before Success is emitted, so a later step
 * that sees Success runs after the token was handed to the store.
 */
package app.repository;

import app.common.state.ChargePointAuthenticationToken;
import app.network.convert.ApiResponse;
import com.brinobex.data.backend.response.BleTokenResponse;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleJust;

/**
 * Stores the token of a successful response and reports whether a token was received.
 */
public final class BleTokenResponseMapper<T, R> implements Function {
  /**
   * Reached as owner.owner to get the repository that holds the configuration store.
   */
  public final BleTokenRequestMapper owner;

  public BleTokenResponseMapper(BleTokenRequestMapper bleTokenRequestMapper) {
    this.owner = bleTokenRequestMapper;
  }

  @Override 
  public Object apply(Object obj) {
    ApiResponse apiResponse = (ApiResponse) obj;
    if (apiResponse instanceof ApiResponse.SuccessResponse) {
      // The body is cast to BleTokenResponse, so a success response with another body type throws
      // ClassCastException here.
      String bat = ((BleTokenResponse) ((ApiResponse.SuccessResponse) apiResponse).body).getBat();
      this.owner.owner.configurationLocalStore.saveAuthToken(new ChargePointAuthenticationToken(bat));
      ChargePointRepositoryImpl.BleTokenResult.Success success = ChargePointRepositoryImpl.BleTokenResult.Success.INSTANCE;
      SingleJust singleJust = new SingleJust<>(success);
      return singleJust;
    }
    // Failure responses of every kind collapse into the same Failed singleton, so the cause is not
    // passed on.
    ChargePointRepositoryImpl.BleTokenResult.Failed failed = ChargePointRepositoryImpl.BleTokenResult.Failed.INSTANCE;
    SingleJust singleJust = new SingleJust<>(failed);
    return singleJust;
  }
}
