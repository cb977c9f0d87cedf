/*
 * Joins the frames collected by readString into one string. Each frame is checked: the list size
 * must equal its totalFrames, and its frameNumber must lie in 0..size-1 and not have been seen
 * before. Its block is then stored at index frameNumber. Together these checks fill every slot
 * exactly once, so arrival order does not matter, and a failed check throws IllegalStateException.
 */
package app.ble.gatt;

import android.util.Log;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.bluetooth.frames.FrameV1;
import app.support.text.MessageBuilder;
import io.reactivex.functions.Function;

public final class PayloadJoiner<T, R> implements Function {
  public static final PayloadJoiner INSTANCE = new PayloadJoiner<>();

  @Override
  public Object apply(Object it) throws IOException {
    List frames = (List) it;
    Set visitedFrameNumbers = new LinkedHashSet<>();
    int size = frames.size();
    String[] blocks = new String[size];
    int index = 0;
    for (int i = 0; i < size; i++) {
      blocks[i] = "";
    }
    for (FrameV1 frameBuffer : (List<FrameV1>) frames) {
      Log.v("BufferFramesV1", "bufferFramesToPayload frame_number:" + frameBuffer + ".frame_number total_frames:" + frameBuffer + ".total_frames block_size:" + frameBuffer + ".block_size");
      if (frames.size() != frameBuffer.totalFrames) {
        throw new IllegalStateException(MessageBuilder.start("not all frame are received frames.size: ").append(frames.size()).append(" total_frames: ").append(frameBuffer).append(".total_frames").toString());
      }
      if (frameBuffer.frameNumber < 0 || frameBuffer.frameNumber >= size) {
        throw new IllegalStateException("frame number out of range");
      }
      if (visitedFrameNumbers.contains(frameBuffer.frameNumber)) {
        throw new IllegalStateException("duplicate frame");
      }
      visitedFrameNumbers.add(frameBuffer.frameNumber);
      Log.v("BufferFramesV1", "bufferFramesToPayload block: " + frameBuffer + ".block");
      // Example: frames arriving as number 1 and then 0, both with totalFrames 2, land in
      // blocks[1] and blocks[0] and are joined in index order.
      blocks[frameBuffer.frameNumber] = frameBuffer.block;
    }
    StringBuilder builder = new StringBuilder();
    ((Appendable) builder).append((CharSequence) "");
    int count = 0;
    // Blocks are passed to v1.c.l0.a.c together with the builder in index order, starting at 0.
    for (; index < size; index++) {
      String block = blocks[index];
      if (++count > 1) {
        ((Appendable) builder).append((CharSequence) "");
      }
      v1.c.l0.a.c(builder, block, null);
    }
    ((Appendable) builder).append((CharSequence) "");
    String payload = builder.toString();
    return payload;
  }
}
