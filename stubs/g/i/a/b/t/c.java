package g.i.a.b.t;

import android.util.SparseArray;
import android.util.SparseIntArray;

import g.i.a.b.t.a.a_2;
import g.i.a.b.t.a.b;

/**
 * Stand-in for the Play services vision MultiProcessor (not served): keeps one tracker per detected
 * item id, made by the factory when an id first shows, told of each update, and told the item is
 * missing while it is absent; after more than three frames in a row without it, the tracker is
 * done and dropped.
 */
public class c<T> implements b<T> {
    /** Frames an item may be missing before its tracker is done (MultiProcessor's default). */
    private static final int MAX_GAP_FRAMES = 3;

    /** The factory of trackers (MultiProcessor.Factory). */
    public a a;

    /**
     * The gap limit is fixed here, while the library's MultiProcessor.Builder can change it with
     * setMaxGapFrames.
     */
    private final SparseArray<d> trackers = new SparseArray<>();
    private final SparseIntArray gaps = new SparseIntArray();

    public c(a factory) {
        this.a = factory;
    }

    /** MultiProcessor.Factory: create(item) makes the tracker of a new item. */
    public interface a {
        d a(Object item);
    }

    @Override
    public void a() {
        for (int i = 0; i < trackers.size(); i++) {
            trackers.valueAt(i).a();
        }
        trackers.clear();
        gaps.clear();
    }

    @Override
    public void b(a_2<T> detections) {
        SparseArray<T> items = detections.a;
        for (int i = 0; i < items.size(); i++) {
            int id = items.keyAt(i);
            T item = items.valueAt(i);
            d tracker = trackers.get(id);
            if (tracker == null) {
                tracker = a.a(item);
                trackers.put(id, tracker);
                tracker.c(id, item);
            }
            gaps.put(id, 0);
            tracker.d(detections, item);
        }
        for (int i = trackers.size() - 1; i >= 0; i--) {
            int id = trackers.keyAt(i);
            if (items.get(id) != null) {
                continue;
            }
            int gap = gaps.get(id) + 1;
            if (gap > MAX_GAP_FRAMES) {
                trackers.valueAt(i).a();
                trackers.removeAt(i);
                gaps.delete(id);
            } else {
                gaps.put(id, gap);
                trackers.valueAt(i).b(detections);
            }
        }
    }
}
