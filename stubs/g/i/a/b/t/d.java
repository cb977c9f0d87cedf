package g.i.a.b.t;

import g.i.a.b.t.a.a_2;

/**
 * Stand-in for the Play services vision Tracker (not served): follows one detected item from frame
 * to frame. As in the library, every callback does nothing unless a subclass overrides it.
 */
public abstract class d {
    /** onDone(): the item is gone for good. */
    public void a() {
    }

    /** onMissing(detections): the item was not found in the latest frame. */
    public void b(a_2 detections) {
    }

    /** onNewItem(id, item): the item was found for the first time. */
    public void c(int id, Object item) {
    }

    /** onUpdate(detections, item): the item was found again in the latest frame. */
    public void d(a_2 detections, Object item) {
    }
}
