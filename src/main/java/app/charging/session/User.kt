package app.charging.session

import app.optional.Required

/**
 * A User is either a Customer with Required details or the AnonymousUser singleton; Customer
 * compares by its details and derives two display labels from them.
 */
sealed class User {
    class Customer(val details: Required<CustomerDetails>) : User() {

        override fun equals(other: Any?) = this === other || (
                other is Customer
                        && details == other.details
        )

        override fun hashCode(): Int = details.hashCode()

        override fun toString(): String {
            return "Customer(details=$details)"
        }

        /**
         * The email text when details are present, or an empty string when missing; it is computed
         * once on first read, which holds because details is a val.
         */
        val primaryLabel: String by lazy {
            details.let {
                when (it) {
                    is Required.Present -> it.value.email.value
                    Required.Missing -> ""
                }
            }
        }

        /**
         * Same pattern as primaryLabel, using the value of the customer's id.
         */
        val secondaryLabel: String by lazy {
            details.let {
                when (it) {
                    is Required.Present -> it.value.id.value
                    Required.Missing -> ""
                }
            }
        }
    }

    object AnonymousUser: User() {
        override fun toString(): String {
            return "AnonymousUser"
        }
    }
}
