/*
 * Holds prices in a currency, using boxed Doubles so that each fee can be null when absent.
 */
package com.brinobex.data.backend.model.ava2;

public class TariffBackendEntity {

	public String currency;
	public Double perKWh;
	public Double perMinute;
	public Double startFee;

}
