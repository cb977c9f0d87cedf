package g.i.a.b.j.n;

import android.graphics.Rect;

/**
 * Stand-in for the internal line record of the Play services vision text recognizer, which no
 * registry serves: one recognized line's text and its bounds in the frame.
 */
public class f {
    public final String value;
    public final Rect bounds;

    public f(String value, Rect bounds) {
        this.value = value;
        this.bounds = bounds;
    }
}
