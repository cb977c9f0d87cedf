package app.ble.gatt;

import android.util.Log;

import app.ext.ble.BleExtensionsKt;
import app.ext.common.CommonExtensionsKt;
import app.optional.Required;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;

import java.util.UUID;

import kotlin.jvm.functions.Function1;

/**
 * Per frame: write it, then wait for the first response, and pass the frame on only if both
 * succeed, logging the total time.
 */
public final class GattWriteOperator<T, R> implements Function {

  public final GattPeripheral owner;
  public final Function1 function;
  public final Observable response;
  public final UUID uuid;


  public GattWriteOperator(GattPeripheral gattPeripheral, Function1 function, Observable observable, UUID uuid) {
    this.owner = gattPeripheral;
    this.function = function;
    this.response = observable;
    this.uuid = uuid;
  }

  @Override public Object apply(Object o) {
    final Frame.Buffer frame = (Frame.Buffer) o;
    // Start time is taken before the write so the logged duration covers both the write and the
    // wait for the response.
    final long currentTimeMillis = System.currentTimeMillis();
    final Single single = (Single) function.invoke(frame);
    // Runs only when the write gave a present value; a Missing write skips waiting for a response.
    return CommonExtensionsKt.flatMapSome(single, (Function1) new Function1<Frame.Buffer, Single<Required<? extends Frame.Buffer>>>() {
      @Override
      public Single<Required<? extends Frame.Buffer>> invoke(final Frame.Buffer p1) {
        // Takes only the first response after the write; if the stream completes without one, this
        // Single errors.
        Single firstResponse = GattWriteOperator.this.response.firstOrError();
        return CommonExtensionsKt.mapSome(firstResponse, new Function1<Frame.Ack, Frame.Buffer>() {
          @Override
          public Frame.Buffer invoke(Frame.Ack ack) {
            // The ack's content is dropped; the original frame is passed on as proof of delivery.
            return p1;
          }
        });
      }
    })
        .doOnEvent(new BiConsumer<Object, Throwable>() {
          @Override
          public void accept(Object o, Throwable th) {
            if (GattWriteOperator.this.owner.loggingEnabled) {
              Log.w(GattWriteOperator.this.owner.tag, "write: " + BleExtensionsKt.describe(GattWriteOperator.this.uuid) + " frame: " + frame.name + " (finished) duration: " + (System.currentTimeMillis() - currentTimeMillis) + " millis");
            }
          }
        });
  }
}
