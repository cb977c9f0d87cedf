/*
 * Marks the head of the billing form and carries one flag, whether the form is for a business.
 * Items with equal flags are equal.
 */
package app.business.items;

import app.ui.sections.Measurable;

import com.brinobex.businessapp.R;

public final class AddBillingHeaderItem implements Measurable {

    public final boolean isBusiness;

    public AddBillingHeaderItem(boolean isBusiness) {
        this.isBusiness = isBusiness;
    }

    @Override
    public int getHeight() {
        return R.layout.item_add_billing_header;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AddBillingHeaderItem) {
                AddBillingHeaderItem other = (AddBillingHeaderItem) o;
                if (isBusiness == other.isBusiness) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // true hashes to 1 and false to 0, which matches equals because it compares only this
        // flag.
        return isBusiness ? 1 : 0;
    }

    @Override
    public String toString() {
        return "AddBillingHeaderItem(isBusiness=" + isBusiness + ")";
    }
}
