package g.i.a.b.t.g;

import android.graphics.Rect;

import g.i.a.b.j.n.f;

import java.util.List;

/**
 * Stand-in for the Play services vision text.TextBlock (com.google.android.gms.vision.text
 * .TextBlock), which no registry serves: a block of recognized lines. Its value is the lines
 * joined by new lines, its bounds the union of theirs.
 */
public class c implements b {
    /** The block's lines. */
    public final f[] a;
    /** The line wrappers, made by the first reader that needs them. */
    public List<g.i.a.b.t.g.a> c;

    public c(f[] lines) {
        this.a = lines;
    }

    @Override
    public Rect a() {
        Rect bounds = new Rect();
        for (f line : a) {
            bounds.union(line.bounds);
        }
        return bounds;
    }

    @Override
    public String getValue() {
        StringBuilder value = new StringBuilder();
        for (f line : a) {
            if (value.length() > 0) {
                value.append('\n');
            }
            value.append(line.value);
        }
        return value.toString();
    }
}
