/*
 * Maps any buffer frame to a new Frame.Ack built with 0, ignoring the frame's contents and
 * creating a fresh Ack on each call.
 */
package app.ble.gatt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToDefaultResult extends Lambda<Frame.Ack> implements Function1<Frame.Buffer, Frame.Ack> {

  public static final ToDefaultResult INSTANCE = new ToDefaultResult();

  public ToDefaultResult() {
    super(1);
  }

  @Override
  public Frame.Ack invoke(Frame.Buffer frame) {
    return new Frame.Ack(0);
  }
}
