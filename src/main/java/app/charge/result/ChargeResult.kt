/*
 * Result of charging a card: Success holds the backend charge entity, Error a nullable code.
 */
package app.charge.result

import com.brinobex.data.backend.model.ChargeCardBackendEntity

sealed class ChargeResult {
    data class Success(val chargeToken: ChargeCardBackendEntity) : ChargeResult()

    data class Error(val errorCode: String?) : ChargeResult()
}
