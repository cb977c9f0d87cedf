/*
 * Converts charge card data between shapes: the backend model becomes a ChargeCardEntity, that
 * entity becomes the domain Present state, and a ShippingAddress becomes the request body for
 * ordering a card product. toCardEntity unwraps the provider id to its raw value and toCardDomain
 * wraps it again in a Provider, so a backend card passes through both, in that order. The mapper
 * keeps no state between calls.
 */
package app.backend.mapping;

import com.brinobex.data.backend.model.ChargeCardBackendEntity;
import com.brinobex.data.backend.request.OrderChargeProductBody;

import entity.model.ChargeCardEntity;
import app.time.duration.AuthId;
import app.charging.session.BackendProvider;
import app.charging.session.Provider;
import app.charging.session.ShippingAddress;
import app.charging.session.TextOptional;
import app.charging.session.TokenId;
import app.charging.session.ChargerState.Present;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ChargeCardMapperImpl implements ChargeCardMapper {
	@Override
	@NotNull
	public OrderChargeProductBody toChargeProductBody(@NotNull ShippingAddress shippingAddress) {
		String productType;
		Intrinsics.checkNotNullParameter(shippingAddress, "shippingAddress");
		String salutation = shippingAddress.getSalutation();
		String firstName = shippingAddress.getFirstName();
		String lastName = shippingAddress.getLastName();
		String companyName = shippingAddress.getCompanyName();
		ShippingAddress.RecipientType type = shippingAddress.getType();
		// Company recipients order the "fob" product type and individuals order "card"; any other
		// recipient type throws.
		if (Intrinsics.areEqual(type, ShippingAddress.RecipientType.Company.INSTANCE)) {
			productType = "fob";
		} else if (Intrinsics.areEqual(type, ShippingAddress.RecipientType.Individual.INSTANCE)) {
			productType = "card";
		} else {
			throw new NoWhenBranchMatchedException();
		}
		OrderChargeProductBody.Address address = new OrderChargeProductBody.Address(shippingAddress.getAddress().getCountry(), shippingAddress.getAddress().getCity(), shippingAddress.getAddress().getPostalCode(), shippingAddress.getAddress().getStreetAddress());
		// The platform field of the body is always the literal "android".
		return new OrderChargeProductBody(salutation, firstName, lastName, companyName, productType, "android", address);
	}

	@Override
	@NotNull
	public Present toCardDomain(@NotNull ChargeCardEntity entity) {
		boolean hasCardName;
		AuthId authId;
		Intrinsics.checkNotNullParameter(entity, "entity");
		String cardName = entity.cardName;
		// A null, empty or whitespace-only name counts as no name; for example "  " yields
		// hasCardName false.
		hasCardName = cardName != null && !StringsKt.isBlank(cardName);
		// the card name is only shown when it differs from the printed number
		String displayName = null;
		// Example: name "Work" with printed number "1234" shows "Work", while name "1234" with the
		// same printed number shows null.
		if (hasCardName && !Intrinsics.areEqual(cardName, entity.printedNumber)) {
			displayName = cardName;
		}
		// True only for the exact string "public"; null or any other value, including "Public",
		// gives false.
		boolean areEqual = Intrinsics.areEqual(entity.chargingType, "public");
		BackendProvider fromProviderId = BackendProvider.Companion.fromProviderId(new Provider(entity.providerId));
		TokenId id = entity.id;
		TextOptional.Literal literal = new TextOptional.Literal(entity.rfid);
		String printedNumber = entity.printedNumber;
		String emaId = entity.emaId;
		// A missing emaId leaves the domain card without an AuthId instead of wrapping null.
		if (emaId != null) {
			authId = new AuthId(emaId);
		} else {
			authId = null;
		}
		return new Present(id, literal, printedNumber, authId, displayName, fromProviderId, areEqual, entity.blocked, entity.paymentDetailsRequired);
	}

	@Override
	@NotNull
	public ChargeCardEntity toCardEntity(@NotNull ChargeCardBackendEntity backendEntity) {
		Intrinsics.checkNotNullParameter(backendEntity, "backendEntity");
		TokenId tokenId = new TokenId(backendEntity.id);
		String cardName = backendEntity.cardName;
		String rfid = backendEntity.rfid;
		// The rfid must be present; a null value fails here rather than creating an entity with no
		// rfid.
		Intrinsics.checkNotNullExpressionValue(rfid, "backendEntity.rfid");
		// Fields are passed by position, so their order must follow the ChargeCardEntity
		// constructor.
		return new ChargeCardEntity(tokenId, cardName, rfid, backendEntity.printedNumber, backendEntity.emaId, backendEntity.providerId.value, backendEntity.providerName, backendEntity.chargingType, backendEntity.blocked, backendEntity.paymentId, backendEntity.paymentDetailsRequired, backendEntity.imageUrl, backendEntity.managedBy);
	}
}
