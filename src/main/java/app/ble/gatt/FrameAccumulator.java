/*
 * Scan step for readString: adds each parsed FrameV1 to the list in place and returns that same
 * list, so every emission of the scan is one shared list object.
 */
package app.ble.gatt;

import java.util.List;

import app.bluetooth.frames.FrameV1;
import io.reactivex.functions.BiFunction;

public final class FrameAccumulator<T1, T2, R> implements BiFunction {
  public static final FrameAccumulator INSTANCE = new FrameAccumulator<>();

  @Override
  public Object apply(Object p1, Object p2) {
    List list = (List) p1;
    FrameV1 frame = (FrameV1) p2;
    list.add(frame);
    return list;
  }
}
