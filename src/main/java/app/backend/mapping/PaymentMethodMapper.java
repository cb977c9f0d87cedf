/*
 * Maps a backend payment method to account details for two coordinate types: a national account,
 * whose IBAN is partly masked and wrapped as a debit card, and a credit card, shown by its last
 * four characters. Both branches add the holder name, billing email and the address from
 * formatAddress; any other or null type throws UnsupportedOperationException.
 */
package app.backend.mapping;

import com.brinobex.data.backend.model.PaymentMethodBackendEntity;

import app.charging.session.PaymentAccountDetails;
import app.charging.session.PaymentId;
import app.charging.session.PaymentMethod2;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodMapper implements PaymentMethodToDomain {

    @Override
    public final PaymentAccountDetails invoke(PaymentMethodBackendEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        String pType = entity.getCoordinateType();
        if (pType != null) {
            // Each case confirms the type with equals; a hash match with different text breaks out
            // to the exception at the end.
            switch (pType.hashCode()) {
                case 289280027:
                    if (pType.equals("nationalAccount")) {
                        PaymentId paymentId = entity.getPaymentId();
                        String description = entity.getDescription();
                        StringBuilder stringBuilder = new StringBuilder();
                        String str = entity.getBankCoordinates().getIban();
                        // For a 22-character IBAN lastIndex is 18, so indices 0–1 and 18–21 are
                        // copied and indices 2–17 are checked one by one. With 6 or fewer
                        // characters no index is in that range and the IBAN is copied whole.
                        int lastIndex = str.length()-4;
                        // Mask the characters between the first two and the last four
                        for (int i=0; i < str.length(); i++) {
                            if(i>=2 && i<lastIndex) {
                                // A character for which the helper returns false becomes a single
                                // '*', so the masked text keeps the IBAN's length.
                                if (!x1.r.h.j(String.valueOf(str.charAt(i)))) {
                                    stringBuilder.append("*");
                                } else {
                                    stringBuilder.append(String.valueOf(str.charAt(i)));
                                }
                            }
                            else{
                                stringBuilder.append(String.valueOf(str.charAt(i)));
                            }
                        }
                        String maskedNumber = stringBuilder.toString();
                        PaymentMethod2.DebitCard paymentMethod = new PaymentMethod2.DebitCard(maskedNumber);
                        String holderName = entity.getBankCoordinates().getHolderName();
                        String email = entity.getBilling().getEmail();
                        String address = formatAddress(entity);

                        return new PaymentAccountDetails(paymentId, description, paymentMethod, holderName, email, address);
                    }
                    break;
                case -564824663:
                    if (pType.equals("creditCard")) {
                        PaymentId paymentId = entity.getPaymentId();
                        String description = entity.getDescription();
                        String last4 = entity.getBankCoordinates().getLastLetters();
                        // A null value from getLastLetters throws at this check.
                        Intrinsics.checkNotNull(last4);
                        // With last four "1234" this gives "**** **** **** 1234".
                        String maskedNumber = String.format("%s %s", Arrays.copyOf(new Object[]{"**** **** ****", last4}, 2));
                        Intrinsics.checkNotNullExpressionValue(maskedNumber, "java.lang.String.format(format, *args)");
                        PaymentMethod2.CreditCard paymentMethod = new PaymentMethod2.CreditCard(maskedNumber);
                        String holderName = entity.getBankCoordinates().getHolderName();
                        String email = entity.getBilling().getEmail();
                        String address = formatAddress(entity);
                        return new PaymentAccountDetails(paymentId, description, paymentMethod, holderName, email, address);
                    }
                    break;
            }
        }
        // The message carries the received type, e.g. "coordinate type 'voucher' is not
        // supported", or 'null' when the type is missing.
        throw new UnsupportedOperationException("coordinate type '" + entity.getCoordinateType() + "' is not supported");
    }

    /**
     * Joins combined address, postal code and city with ", ", e.g. "Street 1, 1234 AB, City";
     * billing and its billing address must be non-null.
     */
    public final String formatAddress(PaymentMethodBackendEntity paymentMethodEntity) {
        PaymentMethodBackendEntity.BillingAddress billingAddress = paymentMethodEntity.getBilling().getBillingAddress();
        return billingAddress.getCombinedAddress() + ", " +
                billingAddress.getPostalCode() +
                ", " + billingAddress.getCity();
    }
}
