/*
 * Contract for charge card conversions: a backend card to a stored entity, a shipping address to
 * an order request, and a stored entity to the domain Present state.
 */
package app.backend.mapping;

import com.brinobex.data.backend.model.ChargeCardBackendEntity;
import com.brinobex.data.backend.request.OrderChargeProductBody;

import entity.model.ChargeCardEntity;
import app.charging.session.ShippingAddress;
import app.charging.session.ChargerState.Present;

import org.jetbrains.annotations.NotNull;

public interface ChargeCardMapper {

	@NotNull ChargeCardEntity toCardEntity(@NotNull ChargeCardBackendEntity entity);

	@NotNull OrderChargeProductBody toChargeProductBody(
			@NotNull ShippingAddress deliveryDetails);

	@NotNull Present toCardDomain(@NotNull ChargeCardEntity cardFromDb);
}
