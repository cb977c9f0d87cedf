/*
 * Enumerates thirteen session error kinds, each tied to a fixed code string; the last ten codes
 * are the same strings PaymentError uses.
 */
package app.charging.events;

public enum SessionError {
	sessionNotFound("SessionNotFound"),
	sessionAlreadyStopped("SessionAlreadyStopped"),
	sessionIsNotOwnedByUser("SessionIsNotOwnedByUser"),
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
	 * Capitalised form of the constant name, e.g. sessionAlreadyStopped holds
	 * "SessionAlreadyStopped".
	 */
	public final String code;

	SessionError(String code) {
		this.code = code;
	}
}
