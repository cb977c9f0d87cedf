/*
 * Turns a serial read result into a single BLE token outcome. For a successful read, it asks the
 * owner's endpoint for a token for that serial, runs the call on the owner's schedulers and maps
 * the response. It then hands the result to BleTokenResponseMapper. Any other result gives Failed
 * at once, with no network call.
 */
package app.repository;

import app.common.state.SerialResult;
import app.ext.common.CommonExtensionsKt;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleJust;

/**
 * Requests a BLE token for a successfully read serial.
 */
public final class BleTokenRequestMapper<T, R> implements Function {
  /**
   * Also read by BleTokenResponseMapper, which reaches the owner's configuration store through it.
   */
  public final ChargePointRepositoryImpl owner;

  public BleTokenRequestMapper(ChargePointRepositoryImpl chargePointRepositoryImpl) {
    this.owner = chargePointRepositoryImpl;
  }

  @Override 
  public Object apply(Object obj) {
    SerialResult serialResult = (SerialResult) obj;
    if (serialResult instanceof SerialResult.Success) {
      return CommonExtensionsKt.mapResponse(CommonExtensionsKt
      .networkCall(this.owner.endpoint.getBleToken(((SerialResult.Success) serialResult).getSerial().value), this.owner.schedulers))
      .flatMap(new BleTokenResponseMapper<>(this));
    }
    // Every result that is not Success ends here, whatever its type.
    ChargePointRepositoryImpl.BleTokenResult.Failed failed = ChargePointRepositoryImpl.BleTokenResult.Failed.INSTANCE;
    SingleJust singleJust = new SingleJust<>(failed);
    return singleJust;
  }
}
