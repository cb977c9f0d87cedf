package g.i.a.b.t.g;

import android.graphics.Rect;

/**
 * Stand-in for the Play services vision text.Text (com.google.android.gms.vision.text.Text),
 * which no registry serves: a piece of recognized text with its place in the frame.
 */
public interface b {
    /** Text.getBoundingBox. */
    Rect a();

    /** Text.getValue. */
    String getValue();
}
