/*
 * Filter option holding one mutable on/off flag, with value-based equality, so two options with
 * the same flag compare equal and hash alike.
 */
package app.ui.sessionhistory;

public final class AutoCharge extends SessionFilter {
    public boolean isActive;

    public AutoCharge(boolean isActive) {
        super(null);
        this.isActive = isActive;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AutoCharge) {
                if (this.isActive == ((AutoCharge) obj).isActive) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean active = this.isActive;
        if (active) {
            return 1;
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AutoCharge(isActive=");
        builder.append(this.isActive);
        builder.append(")");
        return builder.toString();
    }
}
