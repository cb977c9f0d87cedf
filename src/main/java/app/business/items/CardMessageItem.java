/*
 * Value item for the credit card form. Equality and hashing cover all three nullable fields, and
 * getHeight returns the layout resource for the row.
 */
package app.business.items;

import com.brinobex.businessapp.R;

import app.ui.sections.Measurable;

import x1.m.b.i;

/**
 * The expiry date and CVV row of the credit card form; each value may be null until entered.
 */
public final class CardMessageItem implements Measurable {
    public final String expiryMonth;
    public final String expiryYear;
    public final String cvv;

    public CardMessageItem(String expiryMonth, String expiryYear, String cvv) {
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvv = cvv;
    }

    @Override
    public int getHeight() {
        // Returns a layout id, not a size; every item of this type gets the same value.
        return R.layout.item_expirydate_cvv;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Subclass instances could pass this check, but the class is final, so only items of this
        // exact type do.
        if (!(other instanceof CardMessageItem)) {
            return false;
        }
        CardMessageItem that = (CardMessageItem) other;
        return i.a(this.expiryMonth, that.expiryMonth) && i.a(this.expiryYear, that.expiryYear) && i.a(this.cvv, that.cvv);
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, and the 31 multiplier mixes the fields in order, so items that
        // are equal under equals get equal hashes.
        int result = expiryMonth != null ? expiryMonth.hashCode() : 0;
        result = 31 * result + (expiryYear != null ? expiryYear.hashCode() : 0);
        result = 31 * result + (cvv != null ? cvv.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CardMessageItem(expiryMonth=" + expiryMonth + ", expiryYear=" + expiryYear + ", cvv=" + cvv + ")";
    }
}
