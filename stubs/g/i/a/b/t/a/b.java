package g.i.a.b.t.a;

/**
 * Stand-in for the Play services vision Detector.Processor (com.google.android.gms.vision
 * .Detector.Processor), which no registry serves: receives the items a detector found in a frame.
 */
public interface b<T> {
    /** Detector.Processor.release: the detector is done. */
    void a();

    /** Detector.Processor.receiveDetections. */
    void b(a_2<T> detections);
}
