/*
 * Immutable pair of a button tint color list and an optional animation tint, with value equality,
 * so two styles built from equal tints compare and hash alike. The constructor passes buttonTint
 * to x1.m.b.i.d before storing it, and animationTint may be null.
 */
package app.charging.items;

import android.content.res.ColorStateList;

public final class ActionStyle
{
    public final ColorStateList buttonTint;
    /**
     * Nullable; equals treats null as a value of its own, and hashCode counts it as 0.
     */
    public final Integer animationTint;
    
    public ActionStyle(final ColorStateList buttonTint, final Integer animationTint) {
        x1.m.b.i.d(buttonTint, "buttonTint");
        this.buttonTint = buttonTint;
        this.animationTint = animationTint;
    }
    
    @Override
    public boolean equals(final Object o) {
        // The same reference returns true at once; otherwise only another ActionStyle whose two
        // tints both pass x1.m.b.i.a counts as equal.
        if (this != o) {
            if (o instanceof ActionStyle) {
                final ActionStyle actionStyle = (ActionStyle)o;
                if (x1.m.b.i.a((Object)this.buttonTint, (Object)actionStyle.buttonTint) &&
                        x1.m.b.i.a((Object)this.animationTint, (Object)actionStyle.animationTint)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        final ColorStateList buttonTint = this.buttonTint;
        int hashCode = 0;
        int hashCode2;
        if (buttonTint != null) {
            hashCode2 = buttonTint.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final Integer animationTint = this.animationTint;
        if (animationTint != null) {
            hashCode = animationTint.hashCode();
        }
        // Combines the two field hashes as h1 * 31 + h2, so hashes 2 and 5 give 2 * 31 + 5 = 67;
        // the multiplier makes swapping the two values usually change the result.
        return hashCode2 * 31 + hashCode;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ActionStyleVM(");
        sb.append("buttonTint=");
        sb.append(this.buttonTint);
        sb.append(", animationTint=");
        sb.append(this.animationTint);
        sb.append(")");
        return sb.toString();
    }
}
