/*
 * Row for adding a payment account that carries only whether an add is in progress. Equality and
 * hashing use that flag alone.
 */
package app.business.items;

import app.ui.sections.Measurable;

import com.brinobex.businessapp.R;

public final class AddPaymentAccountItem implements Measurable {

    public final boolean inProgress;

    public AddPaymentAccountItem(boolean inProgress) {
        this.inProgress = inProgress;
    }

    /**
     * Gives the same result as new AddPaymentAccountItem(false).
     */
    public AddPaymentAccountItem() {
        this.inProgress = false;
    }

    public AddPaymentAccountItem(boolean inProgress, int mask) {
        // Bit 1 of mask falls back to false for inProgress.
        this.inProgress = (mask & 1) != 0 ? false : inProgress;
    }

    @Override
    public int getHeight() {
        return R.layout.item_add_payment_account;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AddPaymentAccountItem) {
                AddPaymentAccountItem other = (AddPaymentAccountItem) o;
                if (inProgress == other.inProgress) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return inProgress ? 1 : 0;
    }

    @Override
    public String toString() {
        return "AddPaymentAccountItem(inProgress=" + inProgress + ")";
    }
}
