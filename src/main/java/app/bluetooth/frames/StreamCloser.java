/*
 * Closes the stream held by a ReaderState. An IOException during close is logged and then passed
 * to a.E.
 */
package app.bluetooth.frames;

import android.util.Log;
import io.reactivex.functions.Consumer;

import java.io.IOException;

import v1.c.l0.a;

public final class StreamCloser<T> implements Consumer {
    @Override
    public void accept(Object o) {
        ReaderState state = (ReaderState) o;
        try {
            // Only the stream is closed; the buffer and counters are left as they are.
            state.reader.close();
        } catch (IOException e) {
            Log.w("BufferFramesV2", "payloadToBufferFramesV2 (close)", e);
            a.E(e);
        }

    }

    public StreamCloser(boolean flag) {
    }
}
