/*
 * Generator step that reads one block from the state's stream on each call and emits it as a
 * Frame.Buffer, then returns the state for the next call. Frame numbers wrap at 65536. At end of
 * stream it emits a last frame carrying only the frame number with a zero chunk, then completes. A
 * read error is logged and sent to onError.
 */
package app.bluetooth.frames;

import android.util.Log;

import app.ble.gatt.Frame;
import io.reactivex.Emitter;
import io.reactivex.functions.BiFunction;

import java.io.IOException;
import java.util.Arrays;
import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

public final class PayloadFrameReducer<T1, T2, R> implements BiFunction {
    public final int blockSize;

    @Override
    public Object apply(Object o, Object o1) {
        ReaderState state = (ReaderState) o;
        Emitter output = (Emitter) o1;
        Intrinsics.checkParameterIsNotNull(state, "state");
        Intrinsics.checkParameterIsNotNull(output, "output");

        try {
            // A final short read sends only the bytes actually read.
            int read = state.reader.read(state.block);
            if (read != -1) {
                // Each payload is the 2-byte little-endian frame number followed by the bytes read.
                byte[] bytes = ArraysKt.plus(ArraysKt.plus(new byte[0], ByteUtils.intToBytes(state.frameNumber)), Arrays.copyOf(state.block, read));
                output.onNext(new Frame.Buffer(new Frame.Number(state.frameNumber), bytes, new Frame.Chunk(read)));
                // Mask 7 keeps reader, blockLength and block. Frame number 65535 wraps to 0, and
                // totalFrames counts every emitted frame.
                state = ReaderState.copyWith(state, null, 0, null, (state.frameNumber + 1) % 65536, state.totalFrames + 1, 7);
            } else {
                // The end frame's payload is only the frame-number bytes, with Chunk(0) marking
                // that no data follows.
                byte[] bytes = ByteUtils.intToBytes(state.frameNumber);
                output.onNext(new Frame.Buffer(new Frame.Number(state.frameNumber), bytes, new Frame.Chunk(0)));
                output.onComplete();
                // Mask 15 keeps every field but totalFrames, so the 0 passed for frameNumber is
                // ignored and the number stays as it was.
                state = ReaderState.copyWith(state, null, 0, null, 0, state.totalFrames + 1, 15);
            }
        } catch (IOException e) {
            Log.w("BufferFramesV2", "payloadToBufferFramesV2", e);
            output.onError(e);
        }

        // After an IOException the state comes back unchanged, because reassignment happens only
        // on a successful path.
        return state;
    }

    public PayloadFrameReducer(int blockSize, int maxFrames, boolean checkEmpty) {
        this.blockSize = blockSize;
    }
}
