/*
 * Map navigation destinations, each paired with a fixed route string.
 */
package app.charging.events;

public enum MapDestination {
	mapChargePoint("map"),
	detailChargePoint("detail"),
	sessionInfo("session");

	public final String route;

	MapDestination(String route) {
		this.route = route;
	}
}
