/*
 * Rx mapping function that turns an ApiResponse carrying a CountriesResponse into a Success result
 * with one Country per entity, in source order. Any non-success response is reported as
 * CountriesLoading, not as an error.
 */
package app.repository;

import app.network.convert.ApiResponse;
import app.charging.session.Country;
import app.charging.session.PaymentType;
import app.subscription.countries.CountriesSource;
import app.time.duration.Day;

import com.brinobex.data.backend.model.CountryEntity;
import com.brinobex.data.backend.response.CountriesResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CountriesMapper<T, R> implements io.reactivex.functions.Function {
  public CountriesMapper(CountriesRequest $outer) {

    owner = $outer;
  }

  @Override
  public final Object apply(Object obj) {
    ApiResponse it = (ApiResponse) obj;
    Intrinsics.checkParameterIsNotNull(it, "it");
    CountriesSource.CountriesResult countriesResult;
    if (it instanceof ApiResponse.SuccessResponse) {
      Iterable countries = ((CountriesResponse) ((ApiResponse.SuccessResponse) it).body).getCountries();
      CountriesRepositoryImpl repository = owner.this$0;
      // The capacity follows the source size, falling back to 10 when the iterable is not a
      // collection.
      ArrayList<Country> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(countries, 10));
      for (CountryEntity entity : (Iterable<CountryEntity>) countries) {
        Objects.requireNonNull(repository);
        // Payment types fill a fixed two-slot array, direct debit first and credit card second,
        // and listOfNotNull drops the empty slots. For methods ["creditCard", "bankAccount"] the
        // list is [DirectDebit, CreditCard]; for a null method list it is empty.
        PaymentType[] paymentTypes = new PaymentType[2];
        List<String> paymentMethods = entity.getPaymentMethods();
        PaymentType creditCard = null;
        paymentTypes[0] = paymentMethods != null && paymentMethods.contains("bankAccount") ? PaymentType.DirectDebit : null;
        List<String> cardPaymentMethods = entity.getPaymentMethods();
        if (cardPaymentMethods != null && cardPaymentMethods.contains("creditCard")) {
          creditCard = PaymentType.CreditCard;
        }
        paymentTypes[1] = creditCard;
        List paymentTypeList = CollectionsKt.listOfNotNull(paymentTypes);
        // Minimum and maximum delivery days are wrapped as Day values exactly as received. No
        // ordering between them is checked here.
        destination.add(new Country(entity.getIsoCode(), entity.getName(), entity.getPostalCodePattern(),
          entity.getPostalCodeExample(), paymentTypeList, entity.getTokenDelivery().getEnabled(),
          new Day(entity.getTokenDelivery().getDays().getMin()),
          new Day(entity.getTokenDelivery().getDays().getMax())));
      }

      countriesResult = new CountriesSource.CountriesResult.Success(destination);
    }
    else {
      countriesResult = CountriesSource.CountriesResult.CountriesLoading.INSTANCE;
    }

    return countriesResult;
  }

  /**
   * Enclosing request, whose this$0 gives the repository.
   */
  public final CountriesRequest owner;
}
