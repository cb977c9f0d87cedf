/*
 * Present holds one record's identifiers, provider and flags, while Loading and Missing are
 * data-free singleton states. Present derives its flags from the constructor values:
 * privateCharging once at construction, the readiness flags lazily on first read. Equality,
 * hashing and toString use only the nine constructor values, so derived fields cannot make two
 * equal records differ.
 */
package app.charging.session

import app.time.duration.AuthId

sealed class ChargerState {

    class Present(
        @JvmField val id: TokenId,
        @JvmField val rfId: TextOptional.Literal,
        @JvmField val printedNumber: String?,
        @JvmField val emaId: AuthId?,
        @JvmField val name: String?,
        val providerForApp: BackendProvider,
        val isPublicChargingEnabled: Boolean,
        val isBlocked: Boolean,
        val invoicedByOperator: Boolean
    ) : ChargerState() {

        /**
         * Plain inverse of isPublicChargingEnabled, computed eagerly.
         */
        @JvmField val privateCharging = !isPublicChargingEnabled

        /** Java callers read these two as fields. */
        @JvmField val provider: BackendProvider = providerForApp
        @JvmField val blocked: Boolean = isBlocked

        /**
         * The first call runs the lazy initializer below; later calls reuse its value.
         */
        fun isPublicChargingReady(): Boolean = publicChargingReady

        fun isProviderTyped(): Boolean = providerTyped

        /**
         * True only if the provider is a TariffMarker, the record is not blocked and public
         * charging is enabled; a blocked TariffMarker record gives false. Caching is sound because
         * every input is a val.
         */
        val publicChargingReady by lazy { isProviderTyped()
                && !this.isBlocked
                && isPublicChargingEnabled }

        val providerTyped by lazy { providerForApp is TariffMarker }
        /**
         * Same type test as providerTyped, but false whenever the record is blocked.
         */
        val activeProviderTyped by lazy { !isBlocked && providerForApp is TariffMarker }

        val invoiced by lazy { invoicedByOperator }

        override fun equals(other: Any?) = this === other || (other is Present
                && this.id == other.id
                && this.rfId == other.rfId
                && this.printedNumber == other.printedNumber
                && this.emaId == other.emaId
                && this.name == other.name
                && this.providerForApp == other.providerForApp
                && this.isPublicChargingEnabled == other.isPublicChargingEnabled
                && this.isBlocked == other.isBlocked
                && this.invoicedByOperator == other.invoicedByOperator)

        /**
         * Hashes the same nine values as equals, nulls as 0 and booleans as 1 or 0, so equal
         * records share a hash.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + rfId.hashCode()
            result = 31 * result + (printedNumber?.hashCode() ?: 0)
            result = 31 * result + (emaId?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + providerForApp.hashCode()
            result = 31 * result + (if (isPublicChargingEnabled) 1 else 0)
            result = 31 * result + (if (isBlocked) 1 else 0)
            result = 31 * result + (if (invoicedByOperator) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "Present(id=$id, rfId=$rfId, printedNumber=$printedNumber, emaId=$emaId, " +
                    "name=$name, providerForApp=$providerForApp, isPublicChargingEnabled=$isPublicChargingEnabled, " +
                    "isBlocked=$isBlocked, invoicedByOperator=$invoicedByOperator)"
        }
    }

    object Loading : ChargerState()

    object Missing : ChargerState()
}
