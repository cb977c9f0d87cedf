package g.i.a.b.t.a;

/**
 * Stand-in for the Play services vision Detector.Processor (not served): receives the detections of
 * each frame.
 */
public interface b<T> {
    /** release(): the detector is done and frees this processor. */
    void a();

    /** receiveDetections(detections). */
    void b(a_2<T> detections);
}
