/*
 * Enumerates twelve payment error kinds, each tied to a fixed code string.
 */
package app.charging.events;

public enum PaymentError {
	chargeCardNotFound("ChargeCardNotFound"),
	chargeCardNotAllowed("ChargeCardNotAllowed"),
	internalError("InternalError"),
	serviceUnavailable("ServiceUnavailable"),
	chargeTokenNotSupported("ChargeTokenNotSupported"),
	sessionInvalid("SessionInvalid"),
	evNotConnectedToEvse("EvNotConnectedToEvse"),
	evseInUse("EvseInUse"),
	evseOutOfService("EvseOutOfService"),
	evseNotFound("EvseNotFound"),
	evseNotSupported("EvseNotSupported"),
	unknown("Unknown"),
	;

	/**
	 * Each code is the constant name with its first letter capitalised, e.g. evseInUse holds
	 * "EvseInUse".
	 */
	public final String code;

	PaymentError(String code) {
		this.code = code;
	}
}
