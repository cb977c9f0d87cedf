/*
 * Pairs a non-null CurrencyCode with a double amount; two Money values are equal only when both
 * the currency and the amount match.
 */
package app.time.duration;

import java.util.Objects;

/**
 * An amount of money in one currency.
 */
public final class Money {
    public final CurrencyCode currency;
    public final double amount;

    public Money(CurrencyCode currency, double amount) {
        Objects.requireNonNull(currency, "currency");
        this.currency = currency;
        this.amount = amount;
    }

    public CurrencyCode getCurrency() {
        return this.currency;
    }

    public double getAmount() {
        return this.amount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Money)) {
            return false;
        }
        Money money = (Money) other;
        // Double.compare makes 0.0 and -0.0 unequal, and no rounding is applied, so amounts that
        // differ only in the last bit are different.
        return this.currency.equals(money.currency) && Double.compare(this.amount, money.amount) == 0;
    }

    @Override
    public int hashCode() {
        // Combines both fields with the usual multiplier of 31, so values that are equal under
        // equals share a hash.
        return this.currency.hashCode() * 31 + Double.hashCode(this.amount);
    }

    @Override
    public String toString() {
        return "Money(currency=" + this.currency + ", amount=" + this.amount + ")";
    }
}
