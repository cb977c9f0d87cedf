/*
 * Parses one characteristic value into a FrameV1. It logs the bytes as hex, requires at least 6
 * header bytes, and reads frame number, total frames and block size with ByteUtils.bytesToShort,
 * using arguments (0, 2), (2, 4) and (4, 6). It then decodes the block with ByteUtils.utf8Charset.
 * readString maps every received value through it.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import java.nio.charset.Charset;
import java.util.ArrayList;

import app.bluetooth.frames.ByteUtils;
import app.bluetooth.frames.FrameV1;
import app.bluetooth.frames.IdentityStringMapper;
import io.reactivex.functions.Function;

public final class FrameParser<T, R> implements Function {
  public static final FrameParser INSTANCE = new FrameParser<>();

  @Override
  public Object apply(Object it) {
    BluetoothGattCharacteristic it2 = (BluetoothGattCharacteristic) it;
    byte[] rawFrame = it2.getValue();
    StringBuilder sb = new StringBuilder().append("parseFrame hex:");
    ArrayList hexBytes = new ArrayList<>(rawFrame.length);
    for (byte b : rawFrame) {
      hexBytes.add(Integer.toHexString(b & 0xff));
    }
    Log.v("BufferFramesV1", sb.append(x1.i.l.p(hexBytes, null, null, null, 0, null, IdentityStringMapper.INSTANCE, 31)).toString());
    // A value shorter than the 6-byte header fails the stream with IllegalStateException before
    // any field is read.
    if (rawFrame.length < 6) {
      throw new IllegalStateException("frame too short: " + rawFrame.length);
    }
    int frameNumber = ByteUtils.bytesToShort(v1.c.l0.a.Q(rawFrame, v1.c.l0.a.b0(0, 2)));
    int totalFrames = ByteUtils.bytesToShort(v1.c.l0.a.Q(rawFrame, v1.c.l0.a.b0(2, 4)));
    int blockSize = ByteUtils.bytesToShort(v1.c.l0.a.Q(rawFrame, v1.c.l0.a.b0(4, 6)));
    // The block size must fit in the bytes after the header; for example, a 20-byte value allows a
    // block size of 0 to 14, and 15 or a negative size fails.
    if (blockSize < 0 || blockSize > rawFrame.length - 6) {
      throw new IllegalStateException("invalid block size: " + blockSize);
    }
    byte[] blockBytes = v1.c.l0.a.Q(rawFrame, v1.c.l0.a.b0(6, blockSize + 6));
    Charset charset = ByteUtils.utf8Charset;
    String block = new String(blockBytes, charset);
    return new FrameV1(frameNumber, totalFrames, blockSize, block);
  }
}
