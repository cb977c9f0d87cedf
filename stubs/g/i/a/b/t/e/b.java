package g.i.a.b.t.e;

import android.util.SparseArray;

import g.i.a.b.j.n.f2;
import g.i.a.b.t.a.a_2;

/**
 * Stand-in for the Play services vision BarcodeDetector (not served): hands each camera frame to
 * the in-process decoder and the barcodes found to its processor, each keyed by its raw value so
 * the same code keeps its id from frame to frame.
 */
public class b {
    /** The decoder that does the work. */
    public final f2 c;

    private g.i.a.b.t.a.b<a> processor;

    public b(f2 decoder, Object unused) {
        this.c = decoder;
    }

    /** setProcessor(processor). */
    public void e(g.i.a.b.t.a.b<a> processor) {
        this.processor = processor;
    }

    /** receiveFrame: decodes one NV21 preview frame and passes what it found on. */
    public void receiveFrame(byte[] nv21, int width, int height) {
        g.i.a.b.t.a.b<a> target = processor;
        // With no processor set the frame is dropped here; the library's receiveFrame throws
        // IllegalStateException instead.
        if (target == null) {
            return;
        }
        SparseArray<a> items = new SparseArray<>();
        for (a barcode : c.b(nv21, width, height)) {
            items.put(barcode.b.hashCode(), barcode);
        }
        target.b(new a_2<>(items));
    }

    /** release(): frees the processor. */
    public void release() {
        g.i.a.b.t.a.b<a> target = processor;
        processor = null;
        if (target != null) {
            target.a();
        }
    }
}
