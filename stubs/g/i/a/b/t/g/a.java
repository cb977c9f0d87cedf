package g.i.a.b.t.g;

import android.graphics.Rect;

import g.i.a.b.j.n.f;

/**
 * Stand-in for the Play services vision text.Line (com.google.android.gms.vision.text.Line),
 * which no registry serves: one line of a text block.
 */
public class a implements b {
    private final f line;

    public a(f line) {
        this.line = line;
    }

    @Override
    public Rect a() {
        return new Rect(line.bounds);
    }

    @Override
    public String getValue() {
        return line.value;
    }
}
