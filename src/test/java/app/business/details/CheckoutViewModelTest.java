/*
 * Tests CheckoutViewModel's charge card order: shipping form validation, the save and reminder
 * steps after a placed order, and the refused case. One Country is served, with a postal code
 * pattern and two Day values. The fake order call returns the answer field at the moment the order
 * is placed, so a test can switch to a failure before clicking. The Customers fake appends saved
 * addresses and orders to one list in call order, Events records clicks and events, and the
 * reminders are read back from Robolectric's shadow AlarmManager.
 */
package app.business.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import app.addbankaccount.OnNextClickFunction;
import app.backend.mapping.CountryNameLookup;
import app.chargecard.OrderChargeProduct;
import app.charging.events.EventTracker;
import app.charging.session.Country;
import app.charging.session.CustomerDetails;
import app.charging.session.IsoCode;
import app.charging.session.OrderChargeTokenId;
import app.charging.session.Outcome;
import app.charging.session.ShippingAddress;
import app.optional.Optional;
import app.optional.Required;
import app.subscription.countries.CountriesSource;
import app.subscription.countries.CustomerDetailsRepository;
import app.time.duration.Day;
import com.brinobex.businessapp.R;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Ordering a charge card: the shipping form enables submit only once every required field is
 * valid (the postal code against the chosen country's pattern), and a placed order saves the
 * address and the order, schedules the two activation reminders and moves on to the accepted
 * screen; a refused order saves nothing and shows the error.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutViewModelTest {

    /**
     * The one country code shared by the served country and the form's selection, so the two
     * match.
     */
    private static final IsoCode NL = new IsoCode("NL");

    private final List<Object> saved = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    /**
     * The order lambda reads this only when an order is placed, so changing it before the click
     * changes the outcome.
     */
    private Outcome answer = Outcome.Success.INSTANCE;
    private Application app;
    private AlarmManager alarmManager;
    private CheckoutViewModel viewModel;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The pattern asks for four digits, optional whitespace and two letters, as in "3511 AB".
        // The Day values 2 and 3 set the delivery time, and 3 is the maximum that the reminder
        // test counts.
        Country netherlands = new Country(NL, "Netherlands", "^\\d{4}\\s?[A-Z]{2}$", "1234 AB",
                Collections.emptyList(), true, new Day(2L), new Day(3L));
        CountriesSource countries = () -> Observable.just(
                new CountriesSource.CountriesResult.Success(Collections.singletonList(netherlands)));
        OrderChargeProduct orders = address -> Single.just(answer);
        viewModel = new CheckoutViewModel(app, Schedulers.trampoline(), new Customers(), countries,
                new CountryNameLookup(), orders, new Events(), alarmManager);
        // Drains the looper so that the country list loaded at construction is in place before any
        // test fills the form.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fills every required field, picking the country through selectedCountryStream as
     * Optional.Some, and sets the postal code after the country whose pattern it is checked
     * against, then drains the looper.
     */
    private void fillForm(String postalCode) {
        viewModel.getConfirmedOrder().setValue(ShippingAddress.RecipientType.Individual.INSTANCE);
        viewModel.setFirstName("Ada");
        viewModel.setLastName("Lovelace");
        viewModel.setAddress("Dorpsstraat 1");
        viewModel.setCity("Utrecht");
        viewModel.selectedCountryStream.onNext(new Optional.Some<>(new CountryItem(NL, "Netherlands", "1234 AB")));
        viewModel.setPostalCode(postalCode);
        idle();
    }

    @Test
    public void submitIsEnabledOnlyForACompleteValidForm() {
        assertEquals(Boolean.FALSE, viewModel.submitButton.isEnabled.getValue());

        fillForm("3511 AB");
        // orderField holds the built ShippingAddress only while every field is valid.
        ShippingAddress order = viewModel.orderField.getValue();
        assertNotNull(order);
        assertEquals("3511 AB", order.getAddress().getPostalCode());
        assertEquals(Boolean.TRUE, viewModel.submitButton.isEnabled.getValue());

        // a blank required field takes the order back
        viewModel.setCity(" ");
        idle();
        // A city of one space counts as blank and clears orderField.
        assertNull(viewModel.orderField.getValue());
        assertEquals(Boolean.FALSE, viewModel.submitButton.isEnabled.getValue());
    }

    @Test
    public void aPostalCodeOffTheCountryPatternShowsAnErrorAndBlocksTheOrder() {
        // "ABC" has no digits, so it fails the pattern and postalCodeField carries the invalid
        // postal code message.
        fillForm("ABC");
        assertEquals(app.getString(R.string.bi_invalid_postal_code), viewModel.postalCodeField.getValue().error);
        assertNull(viewModel.orderField.getValue());
        assertEquals(Boolean.FALSE, viewModel.submitButton.isEnabled.getValue());

        // the pattern ignores case
        viewModel.setPostalCode("3511 ab");
        idle();
        // Once the code matches, the error is cleared and an order can be built again.
        assertNull(viewModel.postalCodeField.getValue().error);
        assertNotNull(viewModel.orderField.getValue());
    }

    @Test
    public void aPlacedOrderSavesAddressAndOrderAndSchedulesBothReminders() {
        fillForm("3511 AB");
        // OnNextClickFunction is the submit click, invoked with Unit as its argument.
        new OnNextClickFunction(viewModel).invoke(Unit.INSTANCE);
        idle();

        // The address is saved first and then the order id, so the address save runs before the
        // order save.
        assertEquals(2, saved.size());
        assertTrue(saved.get(0) instanceof ShippingAddress.Address);
        assertEquals("Dorpsstraat 1", ((ShippingAddress.Address) saved.get(0)).getStreetAddress());
        assertTrue(saved.get(1) instanceof OrderChargeTokenId);
        // The success key has no colon, so it came through trackClick, which Events records as the
        // view name alone.
        assertTrue(events.contains("order_token_success"));
        assertSame(CheckoutViewModel.UiAction.Dismiss.INSTANCE, viewModel.uiActions.getValue());
        assertEquals(2, shadowOf(alarmManager).getScheduledAlarms().size());
        // the first reminder lies after the delivery time (maximum 3 days plus one) from now
        long first = shadowOf(alarmManager).getNextScheduledAlarm().triggerAtTime;
        // Three days is 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms, and the first trigger must lie
        // beyond that from now.
        assertTrue(first > System.currentTimeMillis() + 3L * 24 * 60 * 60 * 1000);
        // Submit turns disabled again once the order is placed.
        assertEquals(Boolean.FALSE, viewModel.submitButton.isEnabled.getValue());
    }

    @Test
    public void aDeliveryEndingOnTheWeekendIsRemindedOnTheMondayAfter() {
        // ordered on a Tuesday, the delivery time (three days plus one) ends on Saturday
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 15, 10, 0).getMillis());
        try {
            fillForm("3511 AB");
            new OnNextClickFunction(viewModel).invoke(Unit.INSTANCE);
            idle();
        } finally {
            DateTimeUtils.setCurrentMillisSystem();
        }

        // The weekend end is skipped, and the expected trigger is the Monday six days after the
        // order, at 19:00.
        assertEquals(new DateTime(2026, 12, 21, 19, 0).getMillis(),
                shadowOf(alarmManager).getNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void aRefusedOrderSavesNothingAndReportsTheFailure() {
        // The refusal code becomes the label of the tracked error event, recorded as action:label.
        answer = new Outcome.Failed("TokenDeliveryNotAvailable");
        fillForm("3511 AB");
        new OnNextClickFunction(viewModel).invoke(Unit.INSTANCE);
        idle();

        assertTrue(saved.isEmpty());
        assertTrue(events.contains("order_token_error:TokenDeliveryNotAvailable"));
        // uiEvents returns to Idle, no reminder is scheduled and the screen is not dismissed.
        assertSame(CheckoutViewModel.UiEvent2.Idle.INSTANCE, viewModel.uiEvents.getValue());
        assertTrue(shadowOf(alarmManager).getScheduledAlarms().isEmpty());
        assertFalse(viewModel.uiActions.getValue() instanceof CheckoutViewModel.UiAction.Dismiss);
    }

    /** A customer with nothing stored yet; saved addresses and orders are recorded in order. */
    private final class Customers implements CustomerDetailsRepository {
        @Override
        public Completable refreshUser() {
            return Completable.complete();
        }

        /**
         * Neither stream emits, so no stored customer or address reaches the view model.
         */
        @Override
        public Observable<Required<CustomerDetails>> observeCustomer() {
            return Observable.never();
        }

        @Override
        public Observable<Optional<ShippingAddress.Address>> observeShippingAddress() {
            return Observable.never();
        }

        /**
         * fromAction defers the add until the view model subscribes, so an entry in the list shows
         * the save actually ran.
         */
        @Override
        public Completable saveOrder(OrderChargeTokenId orderChargeTokenId) {
            return Completable.fromAction(() -> saved.add(orderChargeTokenId));
        }

        @Override
        public Completable saveShippingAddress(ShippingAddress.Address address) {
            return Completable.fromAction(() -> saved.add(address));
        }
    }

    /**
     * Clicks keep only the view name and events only action:label, dropping the screen and the
     * category; the assertions match these shapes.
     */
    private final class Events implements EventTracker {
        @Override
        public void trackView(String screenName, String viewName) {
        }

        @Override
        public void trackClick(String screenName, String viewName) {
            events.add(viewName);
        }

        @Override
        public void trackTiming(String category, String name, long millis) {
        }

        @Override
        public void trackEvent(String category, String action, String label) {
            events.add(action + ":" + label);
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
