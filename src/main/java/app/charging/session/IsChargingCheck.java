/*
 * Zero-argument Kotlin function that returns true only when the stored BackendProvider is a
 * PaymentMarker; super(0) declares that arity.
 */
package app.charging.session;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IsChargingCheck extends Lambda<Boolean> implements Function0<Boolean> {
	public final BackendProvider state;

	@Override
	public Boolean invoke() {
		return this.state instanceof PaymentMarker;
	}

	public IsChargingCheck(BackendProvider state) {
		super(0);
		this.state = state;
	}
}
