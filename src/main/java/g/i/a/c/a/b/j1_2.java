/*
 * An abstract base with two final fields that the constructor sets once. Subclasses pass both
 * values up and cannot change them afterwards.
 */
package g.i.a.c.a.b;

/**
 * Base of the session events: the session id and the pack name each event belongs to; subclasses
 * such as k2 keep their own values beside them.
 */
public abstract class j1_2 {
    public final int a;
    public final String b;

    public j1_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
