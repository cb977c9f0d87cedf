/*
 * Immutable value holding four padding sides, compared by value. copy() builds a new instance that
 * mixes sides from an existing padding with new values, choosing each side by one bit of a mask.
 * equals, hashCode and toString all read the four sides in the same order: left, top, right,
 * bottom.
 */
package app.main.ui.common.statusbar;

/**
 * Padding state.
 */
public final class Padding {

    /**
     * The padding start.
     */
    public final int left;

    /**
     * The padding top.
     */
    public final int top;

    /**
     * The padding end.
     */
    public final int right;

    /**
     * The padding bottom.
     */
    public final int bottom;

    public Padding(final int left, final int top, final int right, final int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Returns a new padding; each value whose bit is set in {@code space} is taken from
     * {@code state}, the others from the given arguments.
     */
    public static Padding copy(final Padding state, final int left,
                               final int top, final int right,
                               final int bottom, final int space) {
        // Bit 1 picks left, 2 top, 4 right and 8 bottom; for example space = 5 with state
        // (1,2,3,4) and arguments (9,9,9,9) gives (1,9,3,9), and space = 0 takes every side from
        // the arguments. Higher bits are ignored.
        final int offsetBit =
                        (space & 1) != 0 ? state.left : left;
        final int insetBit =
                        (space & 2) != 0 ? state.top : top;
        final int yInsetBit =
                        (space & 4) != 0 ? state.right : right;
        final int xInsetBit =
                        (space & 8) != 0 ? state.bottom : bottom;
        final Padding padding =
                new Padding(offsetBit,
                        insetBit,
                        yInsetBit,
                        xInsetBit);
        return padding;
    }

    @Override
    public boolean equals(final Object o) {
        // A same-reference check returns true at once; any object that is not a Padding, null
        // included, is unequal.
        if (this != o) {
            if (o instanceof Padding) {
                return (left == ((Padding) o).left) &&
                        (top == ((Padding) o).top) &&
                        (right == ((Padding) o).right) &&
                        (bottom == ((Padding) o).bottom);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the sides with multiplier 31, so equal paddings hash equally; (1,2,3,4) gives
        // ((1*31+2)*31+3)*31+4 = 31810, and large values wrap on int overflow.
        return ((((left * 31 + top) * 31 + right) *
                31) + bottom);
    }

    @Override
    public String toString() {
        final int i0 = left;
        final int i1 = top;
        final int i2 = right;
        final int i3 = bottom;
        StringBuilder sb = new StringBuilder();
        // Produces text such as Padding(left=1, top=2, right=3, bottom=4).
        sb.append("Padding(left=").append(i0).append(',').append(' ');
        sb.append("top=").append(i1).append(',').append(' ');
        sb.append("right=").append(i2).append(',').append(' ');
        sb.append("bottom=").append(i3).append(')');
        return sb.toString();
    }
}
