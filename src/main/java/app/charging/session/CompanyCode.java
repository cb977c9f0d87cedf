/*
 * Immutable value that pairs a code string with a provider id. Equality, hashing and printing all
 * use both strings, and the constructor passes each one to i.d first.
 */
package app.charging.session;

import app.common.text.builders.StringBuilders;
import x1.m.b.i;

public final class CompanyCode {

	public final String value;

	public final String providerId;

	public CompanyCode(String value, String providerId) {
		i.d(value, "value");
		i.d(providerId, "providerId");
		this.value = value;
		this.providerId = providerId;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof CompanyCode) {
				CompanyCode companyCode = (CompanyCode) obj;
				if (!i.a(this.value, companyCode.value) || !i.a(this.providerId,
						companyCode.providerId)) {
					return false;
				}
			} else return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		String value = this.value;
		int providerIdHash = 0;
		// The hash is 31 times the value's hash plus the provider id's hash, so swapping the two
		// strings usually changes it; value "a" with providerId "b" gives 31*97+98 = 3105.
		int valueHash = (value != null ? value.hashCode() : 0) * 31;
		String providerId = this.providerId;
		if (providerId != null) {
			providerIdHash = providerId.hashCode();
		}
		return valueHash + providerIdHash;
	}

	@Override
	public String toString() {
		StringBuilder builder = StringBuilders.begin("CompanyCode(value=");
		builder.append(this.value);
		builder.append(", providerId=");
		return StringBuilders.endWithString(builder, this.providerId, ")");
	}
}
