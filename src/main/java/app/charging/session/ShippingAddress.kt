/*
 * Describes a delivery recipient by salutation, names, an optional company name, a recipient type
 * and a nested Address. RecipientType has two singleton cases, Individual and Company, so they
 * compare by identity. ShippingAddress and Address define equality over every field, with the
 * Address checked as a whole, and hash with the 31 * previous + next pattern.
 */
package app.charging.session

/**
 * Nothing in the constructor ties companyName to type, so a Company recipient may have a null
 * companyName and an Individual may have one set.
 */
class ShippingAddress(
    val salutation: String,
    val firstName: String,
    val lastName: String,
    val companyName: String?,
    val type: RecipientType,
    val address: Address
) {
    sealed class RecipientType {
        object Individual : RecipientType()
        object Company : RecipientType()
    }

    class Address(
        val country: IsoCode,
        val city: String,
        val postalCode: String,
        val streetAddress: String
    ) {
        override fun equals(other: Any?) =
            this === other ||
                    (other is Address &&
                            country == other.country &&
                            city == other.city &&
                            postalCode == other.postalCode &&
                            streetAddress == other.streetAddress)

        /**
         * For example, field hashes of 7 and 3 combine to 31 * 7 + 3 = 220 before the next field
         * is mixed in.
         */
        override fun hashCode(): Int {
            var result = country.hashCode()
            result = 31 * result + city.hashCode()
            result = 31 * result + postalCode.hashCode()
            result = 31 * result + streetAddress.hashCode()
            return result
        }

        override fun toString() =
            "Address(country=$country, city=$city, postalCode=$postalCode, streetAddress=$streetAddress)"
    }

    override fun equals(other: Any?) =
        this === other ||
                (other is ShippingAddress &&
                        salutation == other.salutation &&
                        firstName == other.firstName &&
                        lastName == other.lastName &&
                        companyName == other.companyName &&
                        type == other.type &&
                        address == other.address)

    override fun hashCode(): Int {
        var result = salutation.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        // A null companyName contributes 0 before it is mixed with the fields that follow.
        result = 31 * result + companyName.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + address.hashCode()
        return result
    }

    override fun toString() =
        "ShippingAddress(salutation=$salutation, firstName=$firstName, " +
                "lastName=$lastName, companyName=$companyName, type=$type, address=$address)"
}
