/*
 * Kotlin one-argument function that returns the chunk field of a buffer frame; the shared INSTANCE
 * serves every caller.
 */
package app.ble.gatt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BufferFrameToValue extends Lambda<Frame.Chunk> implements Function1<Frame.Buffer, Frame.Chunk> {

  public static final BufferFrameToValue INSTANCE = new BufferFrameToValue();

  public BufferFrameToValue() {
    super(1);
  }

  @Override
  public Frame.Chunk invoke(Frame.Buffer frame) {
    return frame.chunk;
  }
}
