/*
 * Models a payment method as one of two variants, a direct debit with account fields or a credit
 * card with an encrypted info string, each also carrying a description and a Billing record.
 * Billing nests a BillingAddress, and both are plain value holders. All four classes define
 * equality field by field and hash with the 31 * previous + next pattern, so one method equals
 * another only when its nested billing and address also match.
 */
package app.charging.session

sealed class PaymentMethod {

    /**
     * Declared on the base so callers can read description and billing from any PaymentMethod
     * without first matching on the variant.
     */
    abstract val description: String
    abstract val billing: Billing

    class DirectDebit(
        val iban: String,
        val bic: String,
        val holderName: String,
        override val description: String,
        override val billing: Billing
    ) : PaymentMethod() {
        /**
         * All five fields take part, so two debits on the same account with different descriptions
         * or billing records are not equal.
         */
        override fun equals(other: Any?) =
            this === other ||
                    (other is DirectDebit &&
                            iban == other.iban &&
                            bic == other.bic &&
                            holderName == other.holderName &&
                            description == other.description &&
                            billing == other.billing)

        override fun hashCode(): Int {
            var result = iban.hashCode()
            result = 31 * result + bic.hashCode()
            result = 31 * result + holderName.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + billing.hashCode()
            return result
        }

        override fun toString() =
            "DirectDebit(iban=$iban, bic=$bic, holderName=$holderName, " +
                    "description=$description, billing=$billing)"
    }

    /**
     * attentionOf and company may be null, while the address and email are required.
     */
    class Billing(
        val attentionOf: String?,
        val company: String?,
        val billingAddress: BillingAddress,
        val email: String
    ) {
        override fun equals(other: Any?) =
            this === other ||
                    (other is Billing &&
                            attentionOf == other.attentionOf &&
                            company == other.company &&
                            billingAddress == other.billingAddress &&
                            email == other.email)

        override fun hashCode(): Int {
            // A null attentionOf or company hashes to 0 through Kotlin's nullable hashCode, so
            // hashing does not throw on missing values.
            var result = attentionOf.hashCode()
            result = 31 * result + company.hashCode()
            result = 31 * result + billingAddress.hashCode()
            result = 31 * result + email.hashCode()
            return result
        }

        override fun toString() =
            "Billing(attentionOf=$attentionOf, company=$company, billingAddress=$billingAddress, email=$email)"
    }

    /**
     * Keeps country, city and postal code apart from combinedAddress, and equality requires all
     * four to match exactly, case included.
     */
    class BillingAddress(
        val country: IsoCode,
        val city: String,
        val postalCode: String,
        val combinedAddress: String
    ) {
        override fun equals(other: Any?) =
            this === other ||
                    (other is BillingAddress &&
                            country == other.country &&
                            city == other.city &&
                            postalCode == other.postalCode &&
                            combinedAddress == other.combinedAddress)

        override fun hashCode(): Int {
            var result = country.hashCode()
            result = 31 * result + city.hashCode()
            result = 31 * result + postalCode.hashCode()
            result = 31 * result + combinedAddress.hashCode()
            return result
        }

        override fun toString() =
            "BillingAddress(country=$country, city=$city, postalCode=$postalCode, combinedAddress=$combinedAddress)"
    }

    /**
     * encryptedInfo is stored and compared as given; nothing in this class reads or transforms it.
     */
    class CreditCard(
        val encryptedInfo: String,
        override val description: String,
        override val billing: Billing
    ) : PaymentMethod() {
        override fun equals(other: Any?) =
            this === other ||
                    (other is CreditCard &&
                            encryptedInfo == other.encryptedInfo &&
                            description == other.description &&
                            billing == other.billing)

        override fun hashCode(): Int {
            var result = encryptedInfo.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + billing.hashCode()
            return result
        }

        override fun toString() =
            "CreditCard(encryptedInfo=$encryptedInfo, description=$description, billing=$billing)"
    }
}
