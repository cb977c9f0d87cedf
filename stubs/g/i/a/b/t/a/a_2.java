package g.i.a.b.t.a;

import android.util.SparseArray;

/**
 * Stand-in for the Play services vision Detector.Detections (not served): the items one detector
 * found in one frame, keyed by their tracking id.
 */
public class a_2<T> {
    /** The detected items by id (Detections.getDetectedItems()). */
    public final SparseArray<T> a;

    /**
     * The library's frame metadata is absent here.
     */
    public a_2(SparseArray<T> detectedItems) {
        this.a = detectedItems;
    }
}
