/*
 * Seven-input form of the billing combiner. Besides the four address parts and the email, it
 * requires a company value and an attention-of value, and it wraps a Billing in Some only when
 * every one of them is present.
 */
package app.business.details;

import app.charging.model.StringData;
import app.charging.session.PaymentMethod.Billing;
import app.charging.session.PaymentMethod.BillingAddress;
import app.optional.Optional;
import app.optional.OptionalKt;

import io.reactivex.functions.Function7;

import kotlin.jvm.internal.Intrinsics;

public final class AddressCombiner7<T1, T2, T3, T4, T5, T6, T7, R> implements Function7 {

    public final CustomerDetailsViewModel.DetailsCombiner parent;

    public AddressCombiner7(CustomerDetailsViewModel.DetailsCombiner detailsCombiner) {
        this.parent = detailsCombiner;
    }

    @Override
    public final Object apply(Object t1, Object t2, Object t3, Object t4, Object t5, Object t6, Object t7) {
        Optional country = (Optional) t1;
        Optional streetAddress = (Optional) t2;
        Optional postalCode = (Optional) t3;
        Optional city = (Optional) t4;
        Optional email = (Optional) t5;
        Optional company = (Optional) t6;
        Optional attention = (Optional) t7;
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(streetAddress, "streetAddress");
        Intrinsics.checkNotNullParameter(postalCode, "postalCode");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(company, "company");
        // The seventh input is named forAttentionOf in the null-check message.
        Intrinsics.checkNotNullParameter(attention, "forAttentionOf");
        BillingAddress billing = CustomerDetailsViewModel.combineDetails(this.parent.this$0, country, streetAddress, postalCode, city);
        StringData stringData = (StringData) OptionalKt.toNullable(email);
        String value = stringData != null ? stringData.value : null;
        StringData stringData2 = (StringData) OptionalKt.toNullable(company);
        String value2 = stringData2 != null ? stringData2.value : null;
        StringData stringData3 = (StringData) OptionalKt.toNullable(attention);
        String value3 = stringData3 != null ? stringData3.value : null;
        // The address, email, company and attention values must all be non-null, so a single empty
        // Optional, such as a missing company, turns the whole result into None. Billing takes the
        // attention value first, then the company, the address and the email.
        return (billing == null || value == null || value2 == null || value3 == null) ? Optional.None.INSTANCE : new Optional.Some<>(new Billing(value3, value2, billing, value));
    }
}
