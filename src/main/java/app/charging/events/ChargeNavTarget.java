/*
 * Names five charge navigation targets, each carrying the fixed route string it is addressed by.
 */
package app.charging.events;

public enum ChargeNavTarget {
	qrCode("qr"),
	typeIn("type_in"),
	mapChargePoint("map"),
	detailChargePoint("detail"),
	sessionInfo("session");

	public final String route;

	ChargeNavTarget(String route) {
		this.route = route;
	}
}
