package app.ble.gatt;

import java.util.List;

import app.bluetooth.frames.FrameV1;

/**
 * Appends the frame to the same list and returns it, mutating the seed.
 */
public final class FrameAccumulator<T1, T2, R> implements v1.c.h0.c {
  public static final FrameAccumulator INSTANCE = new FrameAccumulator<>();

  @Override
  public Object apply(Object p1, Object p2) {
    List list = (List) p1;
    FrameV1 frame = (FrameV1) p2;
    list.add(frame);
    return list;
  }
}
