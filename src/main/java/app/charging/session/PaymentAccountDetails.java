/*
 * Collects a payment account's id, description, account type, holder name, email and formatted
 * address into one value. The constructor passes each of the six arguments to i.d before storing
 * it, and equals checks every field through i.a. hashCode and toString walk the fields in
 * constructor order, which differs from the alphabetical order of their declarations.
 */
package app.charging.session;

import x1.m.b.i;

public final class PaymentAccountDetails {
    public final String description;
    public final String email;
    public final String formattedAddress;
    public final String holderName;
    public final PaymentMethod2 paymentAccountType;
    public final PaymentId paymentId;

    public PaymentAccountDetails(PaymentId paymentId, String description, PaymentMethod2 paymentAccountType, String holderName, String email, String formattedAddress) {
        i.d(paymentId, "paymentId");
        i.d(description, "description");
        i.d(paymentAccountType, "paymentAccountType");
        i.d(holderName, "holderName");
        i.d(email, "email");
        i.d(formattedAddress, "formattedAddress");
        this.paymentId = paymentId;
        this.description = description;
        this.paymentAccountType = paymentAccountType;
        this.holderName = holderName;
        this.email = email;
        this.formattedAddress = formattedAddress;
    }

    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof PaymentAccountDetails) && i.a(this.paymentId, ((PaymentAccountDetails) other).paymentId) && i.a(this.description, ((PaymentAccountDetails) other).description) && i.a(this.paymentAccountType, ((PaymentAccountDetails) other).paymentAccountType) && i.a(this.holderName, ((PaymentAccountDetails) other).holderName) && i.a(this.email, ((PaymentAccountDetails) other).email) && i.a(this.formattedAddress, ((PaymentAccountDetails) other).formattedAddress);
        }
        return true;
    }

    /**
     * Starts from the paymentId hash, then for each of the five later fields multiplies by 31 and
     * adds that field's hash, using 0 for any null. Changing only formattedAddress therefore
     * shifts the result by its hash difference alone, while a change to paymentId is scaled
     * through five multiplications.
     */
    public int hashCode() {
        PaymentId paymentId2 = this.paymentId;
        int i = (paymentId2 != null ? paymentId2.hashCode() : 0) * 31;
        String str = this.description;
        int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        PaymentMethod2 paymentMethod = this.paymentAccountType;
        int hashCode2 = (hashCode + (paymentMethod != null ? paymentMethod.hashCode() : 0)) * 31;
        String str2 = this.holderName;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.email;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.formattedAddress;
        return hashCode4 + (str4 != null ? str4.hashCode() : 0);
    }

    /**
     * The text includes holderName, email and formattedAddress in full, so anything that logs this
     * object records those values.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("PaymentAccountDetails(paymentId=");
        builder.append(this.paymentId);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", paymentAccountType=");
        builder.append(this.paymentAccountType);
        builder.append(", holderName=");
        builder.append(this.holderName);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", formattedAddress=");
        builder.append(this.formattedAddress);
        builder.append(")");
        return builder.toString();
    }
}
