/*
 * Holds a postal address, with the country given as an Iso3Code rather than a plain string.
 */
package com.brinobex.data.backend.model.ava2;

import app.charging.session.Iso3Code;

public class AddressBackendEntity {

	public String streetAndNumber;
	public String postalCode;
	public String city;
	public Iso3Code country;

}
