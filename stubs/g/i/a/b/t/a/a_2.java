package g.i.a.b.t.a;

import android.util.SparseArray;

/**
 * Stand-in for the Play services vision Detector.Detections (com.google.android.gms.vision
 * .Detector.Detections), which no registry serves: the items found in one frame, by id.
 */
public class a_2<T> {
    /** The detected items (Detections.getDetectedItems). */
    public final SparseArray<T> a;

    public a_2(SparseArray<T> items) {
        this.a = items;
    }
}
