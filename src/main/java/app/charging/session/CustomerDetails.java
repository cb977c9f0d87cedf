/*
 * Immutable record of a customer: an id, first and last name, an email, a session-history URL and
 * a country code. Equality, hashing and printing all run over the six fields.
 */
package app.charging.session;

import app.common.text.builders.StringBuilders;
import app.time.duration.Email;
import x1.m.b.i;

public final class CustomerDetails {
	public final CustomerId id;
	public final String firstName;
	public final String lastName;
	public final Email email;
	public final String sessionHistoryUrl;
	public final IsoCode country;

	/**
	 * Every argument except sessionHistoryUrl is passed to i.d with its field name. The URL may be
	 * left null, and hashCode maps a null URL to 0.
	 */
	public CustomerDetails(CustomerId customerId, String firstName, String lastName, Email email, String sessionHistoryUrl, IsoCode isoCode) {
		i.d(customerId, "id");
		i.d(firstName, "firstName");
		i.d(lastName, "lastName");
		i.d(email, "email");
		i.d(isoCode, "country");
		this.id = customerId;
		this.firstName = firstName;
		this.lastName = lastName;
		this.email = email;
		this.sessionHistoryUrl = sessionHistoryUrl;
		this.country = isoCode;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof CustomerDetails) {
				CustomerDetails customerDetails = (CustomerDetails) obj;
				// All six fields must match, and the first differing one ends the comparison.
				if (!i.a(this.id, customerDetails.id) || !i.a(this.firstName, customerDetails.firstName) || !i.a(this.lastName, customerDetails.lastName) || !i.a(this.email, customerDetails.email) || !i.a(this.sessionHistoryUrl, customerDetails.sessionHistoryUrl) || !i.a(this.country, customerDetails.country)) {
					return false;
				}
			} else {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		CustomerId customerId = this.id;
		int countryHash = 0;
		// The hash chains the fields with 31 in declaration order: each total is multiplied by 31
		// before the next hash is added. With only id and firstName it would be
		// 31*h(id)+h(firstName); here the chain runs through country, which is added last with no
		// multiply.
		int idHash = (customerId != null ? customerId.hashCode() : 0) * 31;
		String firstName = this.firstName;
		int firstNameHash = (idHash + (firstName != null ? firstName.hashCode() : 0)) * 31;
		String lastName = this.lastName;
		int lastNameHash = (firstNameHash + (lastName != null ? lastName.hashCode() : 0)) * 31;
		Email email = this.email;
		int emailHash = (lastNameHash + (email != null ? email.hashCode() : 0)) * 31;
		String sessionHistoryUrl = this.sessionHistoryUrl;
		int historyHash = (emailHash + (sessionHistoryUrl != null ? sessionHistoryUrl.hashCode() : 0)) * 31;
		IsoCode isoCode = this.country;
		if (isoCode != null) {
			countryHash = isoCode.hashCode();
		}
		return historyHash + countryHash;
	}

	@Override
	public String toString() {
		// The text form includes the names and email in full, so anything that prints this object
		// writes them out.
		StringBuilder builder = StringBuilders.begin("CustomerDetails(id=");
		builder.append(this.id);
		builder.append(", firstName=");
		builder.append(this.firstName);
		builder.append(", lastName=");
		builder.append(this.lastName);
		builder.append(", email=");
		builder.append(this.email);
		builder.append(", sessionHistoryUrl=");
		builder.append(this.sessionHistoryUrl);
		builder.append(", country=");
		builder.append(this.country);
		builder.append(")");
		return builder.toString();
	}
}
