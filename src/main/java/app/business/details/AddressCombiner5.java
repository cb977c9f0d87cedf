/*
 * Combines five optional form values into an optional Billing for the parent details combiner. The
 * first four inputs, country, street, postal code and city, are turned into an address by
 * CustomerDetailsViewModel.combineDetails, and the fifth supplies the email string.
 */
package app.business.details;

import app.charging.model.StringData;
import app.charging.session.PaymentMethod.Billing;
import app.charging.session.PaymentMethod.BillingAddress;
import app.optional.Optional;
import app.optional.OptionalKt;

import io.reactivex.functions.Function5;

import kotlin.jvm.internal.Intrinsics;

public final class AddressCombiner5<T1, T2, T3, T4, T5, R> implements Function5 {

    public final CustomerDetailsViewModel.DetailsCombiner parent;

    public AddressCombiner5(CustomerDetailsViewModel.DetailsCombiner detailsCombiner) {
        this.parent = detailsCombiner;
    }

    @Override
    public final Object apply(Object t1, Object t2, Object t3, Object t4, Object t5) {
        Optional country = (Optional) t1;
        Optional streetAddress = (Optional) t2;
        Optional postalCode = (Optional) t3;
        Optional city = (Optional) t4;
        Optional email = (Optional) t5;
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(streetAddress, "streetAddress");
        Intrinsics.checkNotNullParameter(postalCode, "postalCode");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(email, "email");
        BillingAddress billing = CustomerDetailsViewModel.combineDetails(this.parent.this$0, country, streetAddress, postalCode, city);
        StringData stringData = (StringData) OptionalKt.toNullable(email);
        String value = stringData != null ? stringData.value : null;
        return (billing == null || value == null) ? Optional.None.INSTANCE : new Optional.Some<>(new Billing(null, null, billing, value));
    }
}
