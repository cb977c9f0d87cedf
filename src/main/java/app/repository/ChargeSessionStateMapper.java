package app.repository;

import app.subscription.interest.ChargeTokenState.EmptyToken;
import io.reactivex.functions.Function;

/**
 * Maps any charge session state response to the empty token result.
 */
public final class ChargeSessionStateMapper<T, R> implements Function {
  /**
   * The response content is ignored; every input becomes the same empty token.
   */
  public static final ChargeSessionStateMapper INSTANCE = new ChargeSessionStateMapper();

  @Override 
  public Object apply(Object obj) {
    return EmptyToken.INSTANCE;
  }
}
