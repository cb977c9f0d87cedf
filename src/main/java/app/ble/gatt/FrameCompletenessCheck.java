/*
 * Predicate over the frame list built by readString's scan; emptyCheck ends the scan through
 * takeUntil, and nonEmptyCheck then filters so that only the finished list is joined.
 */
package app.ble.gatt;

import java.util.List;

import app.bluetooth.frames.FrameV1;
import io.reactivex.functions.Predicate;

/**
 * Both modes are true once the buffer is complete. Completeness is judged by comparing the size
 * with the last frame's total.
 */
public final class FrameCompletenessCheck<T> implements Predicate {
  public static final FrameCompletenessCheck emptyCheck = new FrameCompletenessCheck<>(0);
  public static final FrameCompletenessCheck nonEmptyCheck = new FrameCompletenessCheck<>(1);
  public final int mode;

  @Override
  public final boolean test(Object it) {
    int ordinal = this.mode;
    boolean complete = false;
    if (ordinal == 0) {
      List buffer = (List) it;
      // An empty list, such as the seed that scanWith emits first, is never complete; the size
      // check also keeps x1.i.l.n from being called on it.
      if (buffer.size() != 0) {
        FrameV1 last = (FrameV1) x1.i.l.n(buffer);
        // Example: a list of 2 whose selected frame reports totalFrames 2 is complete; if that
        // frame reports 3, the scan continues.
        if (buffer.size() == last.totalFrames) {
          complete = true;
        }
      }
      return complete;
    } else if (ordinal == 1) {
      List buffer2 = (List) it;
      if (buffer2.size() > 0 && buffer2.size() == ((FrameV1) x1.i.l.n(buffer2)).totalFrames) {
        complete = true;
      }
      return complete;
    } else {
      throw null;
    }
  }

  public FrameCompletenessCheck(int mode) {
    this.mode = mode;
  }
}
