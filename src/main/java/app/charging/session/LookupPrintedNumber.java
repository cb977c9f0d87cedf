/*
 * Holds provider details: the provider, its display name, whether payment details are required, a
 * managedBy string, a charging type and a logo URL. All six fields take part in equals, hashCode
 * and toString. The constructor checks every field except providerLogoUrl and the boolean.
 */
package app.charging.session;

import app.common.text.builders.StringBuilders;
import x1.m.b.i;

public final class LookupPrintedNumber {

	public final Provider provider;

	public final String providerName;

	public final boolean paymentDetailsRequired;

	public final String managedBy;

	public final String chargingType;

	public final String providerLogoUrl;

	public LookupPrintedNumber(Provider provider, String providerName, boolean paymentDetailsRequired, String managedBy,
							   String chargingType, String providerLogoUrl) {
		// Four arguments go through i.d with their field names. providerLogoUrl does not, and
		// hashCode uses 0 for a null URL.
		i.d(provider, "provider");
		i.d(providerName, "providerName");
		i.d(managedBy, "managedBy");
		i.d(chargingType, "chargingType");
		this.provider = provider;
		this.providerName = providerName;
		this.paymentDetailsRequired = paymentDetailsRequired;
		this.managedBy = managedBy;
		this.chargingType = chargingType;
		this.providerLogoUrl = providerLogoUrl;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof LookupPrintedNumber) {
				LookupPrintedNumber lookupPrintedNumber = (LookupPrintedNumber) obj;
				// The boolean is compared with != and the other five fields with i.a, in
				// declaration order; the first mismatch returns false.
				if (!i.a(this.provider, lookupPrintedNumber.provider) || !i.a(this.providerName,
						lookupPrintedNumber.providerName) || this.paymentDetailsRequired != lookupPrintedNumber.paymentDetailsRequired || !i.a(
						this.managedBy, lookupPrintedNumber.managedBy) || !i.a(this.chargingType,
						lookupPrintedNumber.chargingType) || !i.a(this.providerLogoUrl,
						lookupPrintedNumber.providerLogoUrl)) {
					return false;
				}
			} else return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		Provider provider = this.provider;
		int logoHash = 0;
		// This is a 31-based running hash in field order, and the boolean adds 1 or 0. The logo
		// URL is added last without a multiply, so setting or clearing only the URL changes just
		// that final term.
		int providerHash = (provider != null ? provider.hashCode() : 0) * 31;
		String providerName = this.providerName;
		int providerNameHash = (providerHash + (providerName != null ? providerName.hashCode() : 0)) * 31;
		boolean flag = this.paymentDetailsRequired;
		if (flag) {
			flag = true;
		}
		int paymentHash = (providerNameHash + (flag ? 1 : 0)) * 31;
		String managedBy = this.managedBy;
		int managedByHash = (paymentHash + (managedBy != null ? managedBy.hashCode() : 0)) * 31;
		String chargingType = this.chargingType;
		int chargingTypeHash = (managedByHash + (chargingType != null ? chargingType.hashCode() : 0)) * 31;
		String providerLogoUrl = this.providerLogoUrl;
		if (providerLogoUrl != null) {
			logoHash = providerLogoUrl.hashCode();
		}
		return chargingTypeHash + logoHash;
	}

	@Override
	public String toString() {
		// The last field is handed to StringBuilders.endWithString together with the closing
		// parenthesis, while the earlier fields are appended one by one.
		StringBuilder builder = StringBuilders.begin("LookupPrintedNumber(provider=");
		builder.append(this.provider);
		builder.append(", providerName=");
		builder.append(this.providerName);
		builder.append(", paymentDetailsRequired=");
		builder.append(this.paymentDetailsRequired);
		builder.append(", managedBy=");
		builder.append(this.managedBy);
		builder.append(", chargingType=");
		builder.append(this.chargingType);
		builder.append(", providerLogoUrl=");
		return StringBuilders.endWithString(builder, this.providerLogoUrl, ")");
	}
}
