/*
 * Describes a country: its ISO code, name, postal-code pattern and example, accepted payment
 * types, a token-delivery flag, and minimum and maximum delivery Day values. Equality, hashing and
 * the text form cover all eight fields in declaration order.
 */
package app.charging.session;

import app.common.text.builders.StringBuilders;
import app.time.duration.Day;
import java.util.List;
import x1.m.b.i;

public final class Country {

	public final IsoCode code;

	public final String name;
	public final String postalCodePattern;
	public final String postalCodeExample;

	public final List<PaymentType> paymentMethods;
	public final boolean tokenDeliveryEnabled;

	public final Day minTokenDelivery;

	public final Day maxTokenDelivery;

	public Country(IsoCode code, String name, String postalCodePattern, String postalCodeExample,
				   List<? extends PaymentType> paymentMethods, boolean tokenDeliveryEnabled, Day minTokenDelivery, Day maxTokenDelivery) {
		// code, name, paymentMethods and both delivery bounds are passed to i.d. The two
		// postal-code strings are not, and hashCode treats a null there as 0.
		i.d(code, "code");
		i.d(name, "name");
		i.d(paymentMethods, "paymentMethods");
		i.d(minTokenDelivery, "minTokenDelivery");
		i.d(maxTokenDelivery, "maxTokenDelivery");
		this.code = code;
		this.name = name;
		this.postalCodePattern = postalCodePattern;
		this.postalCodeExample = postalCodeExample;
		// The wildcard list is cast to List<PaymentType> and stored as given, with no copy. Every
		// element is a PaymentType, so reads through this field hold.
		this.paymentMethods = (List<PaymentType>) paymentMethods;
		this.tokenDeliveryEnabled = tokenDeliveryEnabled;
		this.minTokenDelivery = minTokenDelivery;
		this.maxTokenDelivery = maxTokenDelivery;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof Country) {
				Country country = (Country) obj;
				// Fields are checked in declaration order and the first mismatch returns false;
				// the boolean is compared with != directly.
				if (!i.a(this.code, country.code) || !i.a(this.name, country.name) || !i.a(
						this.postalCodePattern, country.postalCodePattern) || !i.a(this.postalCodeExample,
						country.postalCodeExample) || !i.a(this.paymentMethods,
						country.paymentMethods) || this.tokenDeliveryEnabled != country.tokenDeliveryEnabled || !i.a(
						this.minTokenDelivery, country.minTokenDelivery) || !i.a(
						this.maxTokenDelivery, country.maxTokenDelivery)) {
					return false;
				}
			} else return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		IsoCode isoCode = this.code;
		// Each step multiplies the running total by 31 before adding the next field's hash. A null
		// field adds 0 and the boolean adds 1 or 0. The last field, maxTokenDelivery, is added
		// without a further multiply, so with every field at 0 except maxTokenDelivery hashing to
		// 7, the result is 7.
		int codeHash = (isoCode != null ? isoCode.hashCode() : 0) * 31;
		String name = this.name;
		int nameHash = (codeHash + (name != null ? name.hashCode() : 0)) * 31;
		String pattern = this.postalCodePattern;
		int patternHash = (nameHash + (pattern != null ? pattern.hashCode() : 0)) * 31;
		String example = this.postalCodeExample;
		int exampleHash = (patternHash + (example != null ? example.hashCode() : 0)) * 31;
		List<PaymentType> list = this.paymentMethods;
		int maxDeliveryHash = 0;
		int paymentMethodsHash = (exampleHash + (list != null ? list.hashCode() : 0)) * 31;
		boolean flag = this.tokenDeliveryEnabled;
		if (flag) {
			flag = true;
		}
		int deliveryEnabledHash = (paymentMethodsHash + (flag ? 1 : 0)) * 31;
		Day minDay = this.minTokenDelivery;
		int minDeliveryHash = (deliveryEnabledHash + (minDay != null ? minDay.hashCode() : 0)) * 31;
		Day maxDay = this.maxTokenDelivery;
		if (maxDay != null) {
			maxDeliveryHash = maxDay.hashCode();
		}
		return minDeliveryHash + maxDeliveryHash;
	}

	@Override
	public String toString() {
		// Every field is printed in declaration order as name=value, and the payment list uses its
		// own toString.
		StringBuilder builder = StringBuilders.begin("Country(code=");
		builder.append(this.code);
		builder.append(", name=");
		builder.append(this.name);
		builder.append(", postalCodePattern=");
		builder.append(this.postalCodePattern);
		builder.append(", postalCodeExample=");
		builder.append(this.postalCodeExample);
		builder.append(", paymentMethods=");
		builder.append(this.paymentMethods);
		builder.append(", tokenDeliveryEnabled=");
		builder.append(this.tokenDeliveryEnabled);
		builder.append(", minTokenDelivery=");
		builder.append(this.minTokenDelivery);
		builder.append(", maxTokenDelivery=");
		builder.append(this.maxTokenDelivery);
		builder.append(")");
		return builder.toString();
	}
}
