/*
 * AddPaymentAccountImpl.paymentTypes uses this mapper to turn the countries result into an
 * optional payment type for one billing address. A non-success result, no country carrying the
 * billing country code, or a null payment method list all collapse to an empty list. The output is
 * then None rather than an error.
 */
package app.account;

import app.charging.session.Country;
import app.charging.session.PaymentMethod;
import app.charging.session.PaymentType;
import app.optional.Optional;
import app.subscription.countries.CountriesSource;
import io.reactivex.functions.Function;
import x1.i.l;
import kotlin.collections.EmptyList;
import x1.m.b.i;

import java.util.Iterator;
import java.util.List;

/**
 * Maps the countries to the first payment type of the country whose code matches the billing address.
 */
public final class BillingAddressMapper<T, R> implements Function {
    public final PaymentMethod.BillingAddress billingAddress;

    public BillingAddressMapper(PaymentMethod.BillingAddress billingAddress) {
        this.billingAddress = billingAddress;
    }

    @Override
    public Object apply(Object o) {
        CountriesSource.CountriesResult countriesResult = (CountriesSource.CountriesResult) o;
        List paymentTypes;
        i.d(countriesResult, "countries");
        if (countriesResult instanceof CountriesSource.CountriesResult.Success) {
            Iterator<Country> iterator =
                    ((CountriesSource.CountriesResult.Success) countriesResult).getCountries().iterator();
            Object next;
            // A linear scan that stops at the first country whose code passes the i.a check
            // against the billing country; running off the end leaves next null.
            do {
                if (!iterator.hasNext()) {
                    next = null;
                    break;
                }
                next = iterator.next();
            } while (!i.a(((Country) next).code, this.billingAddress.getCountry()));
            Country country = (Country) next;
            if (country == null || (paymentTypes = country.paymentMethods) == null) {
                paymentTypes = EmptyList.INSTANCE;
            }
        } else {
            paymentTypes = EmptyList.INSTANCE;
        }
        // Returns Some only when this lookup yields a non-null payment type; otherwise it returns
        // the shared None instance.
        PaymentType first = (PaymentType) l.o(paymentTypes);
        if (first != null) {
            return new Optional.Some<>(first);
        }
        return Optional.None.INSTANCE;
    }
}
