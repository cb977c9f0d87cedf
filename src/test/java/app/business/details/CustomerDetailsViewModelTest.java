/*
 * Tests the billing-details view model against a fixed setup: one country whose postal-code
 * pattern is four digits, an optional space and two capitals, and a repository whose stored
 * shipping address fills the form. Each test drives the view model through its setters or the
 * form's handler functions. It then drains the main looper with idle so that posted LiveData
 * values land. Finally it reads details, the next button and the per-field StringData. details
 * stays null until every required field holds a value, and the next button is enabled only while
 * details is set.
 */
package app.business.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.addbankaccount.CompanyNameChangedFunction;
import app.addbankaccount.ForAttentionOfFunction;
import app.addbankaccount.IsBusinessChangeHandler;
import app.backend.mapping.CountryNameLookup;
import app.booking.support.EmailValidatorImpl;
import app.charging.events.EventTracker;
import app.charging.model.StringData;
import app.charging.session.Country;
import app.charging.session.CustomerDetails;
import app.charging.session.IsoCode;
import app.charging.session.OrderChargeTokenId;
import app.charging.session.PaymentMethod;
import app.charging.session.ShippingAddress;
import app.optional.Optional;
import app.optional.Required;
import app.subscription.countries.CountriesSource;
import app.subscription.countries.CustomerDetailsRepository;
import app.time.duration.Day;
import com.brinobex.businessapp.R;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The billing step of adding a payment account: the saved shipping address fills the form, the
 * private form is complete with country, street, postal code, city and email, the business form
 * also needs company and attention, and a postal code off the country's pattern carries an error.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerDetailsViewModelTest {

    /**
     * Shared by the country and the stored address, so the selected country and the billing
     * address built from storage compare equal.
     */
    private static final IsoCode NL = new IsoCode("NL");

    private Application app;
    private CustomerDetailsViewModel viewModel;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The only country offered, so it is the one selected. Its pattern decides postal-code
        // errors: "1234 AB" matches and "ABC" does not.
        Country netherlands = new Country(NL, "Netherlands", "^\\d{4}\\s?[A-Z]{2}$", "1234 AB",
                Collections.emptyList(), true, new Day(2L), new Day(3L));
        CountriesSource countries = () -> Observable.just(
                new CountriesSource.CountriesResult.Success(Collections.singletonList(netherlands)));
        // The trampoline scheduler runs the country and address streams on the calling thread, so
        // the form is already filled from storage when the looper is drained below.
        viewModel = new CustomerDetailsViewModel(app, Schedulers.trampoline(), countries, new Customers(),
                new CountryNameLookup(), new EmailValidatorImpl(), new Events());
        // These observers keep the field LiveData active, so later getValue calls reflect the
        // setters.
        viewModel.postalCode.observeForever(it -> { });
        viewModel.email.observeForever(it -> { });
        viewModel.selectedCountry.observeForever(it -> { });
        // Delivers the values posted during construction before any test reads them.
        idle();
    }

    /**
     * Runs every task queued on the Robolectric main looper. Each test calls it after a change
     * because the view model's updates only become readable once that queue is run.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSavedAddressFillsTheFormAndAnEmailCompletesIt() {
        // The stored address fills country, street, postal code and city, but no email is set yet.
        // So details is still null and the button is off. Comparing with Boolean.TRUE also accepts
        // a null button value.
        assertEquals(NL, viewModel.selectedCountry.getValue().countryCode);
        assertNull(viewModel.details.getValue());
        assertFalse(Boolean.TRUE.equals(viewModel.nextButton.isEnabled.getValue()));

        viewModel.setEmail("ann@example.com");
        idle();

        // Typing an email is the last missing private field, so details now holds a Billing.
        PaymentMethod.Billing billing = viewModel.details.getValue();
        assertNotNull(billing);
        assertEquals("ann@example.com", billing.getEmail());
        // A private form carries no company.
        assertNull(billing.getCompany());
        // Every address field comes from the stored shipping address; the test typed none of them.
        assertEquals(new PaymentMethod.BillingAddress(NL, "Utrecht", "3511 AB", "Main street 1"), billing.getBillingAddress());
        assertTrue(viewModel.nextButton.isEnabled.getValue());

        // A blank street empties the field again, so the form is incomplete.
        viewModel.setAddress("   ");
        idle();
        assertNull(viewModel.details.getValue());
        assertFalse(viewModel.nextButton.isEnabled.getValue());
    }

    @Test
    public void theBusinessFormNeedsCompanyAndAttention() {
        viewModel.setEmail("ann@example.com");
        // Switching to business adds company and attention to the required fields, so the
        // previously complete form turns details back to null.
        new IsBusinessChangeHandler(viewModel).invoke(true);
        idle();
        assertNull(viewModel.details.getValue());

        // Both functions are built on the view model and feed the typed text into it. Once both
        // fields are set, the business form is complete again.
        new CompanyNameChangedFunction(viewModel).invoke("Acme");
        new ForAttentionOfFunction(viewModel).invoke("Accounts");
        idle();
        PaymentMethod.Billing billing = viewModel.details.getValue();
        assertNotNull(billing);
        assertEquals("Acme", billing.getCompany());
        assertEquals("Accounts", billing.getAttentionOf());

        // Back to private: the company fields are cleared and no longer needed.
        new IsBusinessChangeHandler(viewModel).invoke(false);
        idle();
        // The private form needs only the fields already set, so details is rebuilt at once
        // without a company.
        billing = viewModel.details.getValue();
        assertNotNull(billing);
        assertNull(billing.getCompany());
    }

    @Test
    public void aPostalCodeOffTheCountryPatternCarriesAnError() {
        // "ABC" fails the four-digits-two-letters pattern. The field keeps the typed value and
        // carries the invalid-postal-code string as its error.
        viewModel.setPostalCode("ABC");
        idle();
        StringData postalCode = viewModel.postalCode.getValue();
        assertEquals("ABC", postalCode.value);
        assertEquals(app.getString(R.string.bi_invalid_postal_code), postalCode.error);

        // "1234 AB" matches, including the optional space, so the error goes back to null.
        viewModel.setPostalCode("1234 AB");
        idle();
        assertNull(viewModel.postalCode.getValue().error);

        // EmailValidatorImpl refuses the text, and the email field carries its own error string.
        viewModel.setEmail("not an email");
        idle();
        assertEquals(app.getString(R.string.bi_invalid_email), viewModel.email.getValue().error);
    }

    /** A customer whose shipping address is stored; no customer details. */
    private static final class Customers implements CustomerDetailsRepository {
        @Override
        public Completable refreshUser() {
            return Completable.complete();
        }

        @Override
        public Observable<Required<CustomerDetails>> observeCustomer() {
            return Observable.never();
        }

        @Override
        public Observable<Optional<ShippingAddress.Address>> observeShippingAddress() {
            return Observable.just(new Optional.Some<>(
                    new ShippingAddress.Address(NL, "Utrecht", "3511 AB", "Main street 1")));
        }

        @Override
        public Completable saveOrder(OrderChargeTokenId orderChargeTokenId) {
            return Completable.complete();
        }

        @Override
        public Completable saveShippingAddress(ShippingAddress.Address address) {
            return Completable.complete();
        }
    }

    /**
     * Drops every analytics call; these tests assert nothing about tracking.
     */
    private static final class Events implements EventTracker {
        @Override
        public void trackView(String screenName, String viewName) {
        }

        @Override
        public void trackClick(String screenName, String viewName) {
        }

        @Override
        public void trackTiming(String category, String name, long millis) {
        }

        @Override
        public void trackEvent(String category, String action, String label) {
        }

        @Override
        public void trackError(String e) {
        }

        @Override
        public void trackToggle(String name, boolean on) {
        }

        @Override
        public void trackScreen(String name) {
        }
    }
}
