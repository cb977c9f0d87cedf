/*
 * Handles the result of ordering a charge token for the checkout view model. On success it tracks
 * the click; when a country is selected it works out an evening delivery window and builds a token
 * id from the window start and a random UUID. It then saves the order and, once saving completes,
 * hands the window, token, request code and country to ScheduleReminderAction, then asks the UI to
 * dismiss. On failure it tracks the error message and returns the screen to idle.
 */
package app.business.details;

import app.charging.session.Country;
import app.charging.session.OrderChargeTokenId;
import app.charging.session.Outcome;
import app.time.duration.Day;
import app.ext.common.CommonExtensionsKt;
import app.rx.RxSubscribe;
import java.util.Date;
import java.util.NoSuchElementException;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import org.joda.time.DateTime;

public final class ChargeTokenHandler extends Lambda<Unit> implements Function1<Outcome, Unit> {
    public final /* synthetic */ CheckoutViewModel viewModel;

    public ChargeTokenHandler(CheckoutViewModel checkoutViewModel) {
        super(1);
        this.viewModel = checkoutViewModel;
    }

    @Override
    public Unit invoke(Outcome outcome) {
        Outcome outcome2 = outcome;
        // The submit button is disabled before the outcome is checked, so it ends up disabled on
        // both success and failure; nothing here enables it again.
        this.viewModel.submitButton.setEnabled(false);
        if (Intrinsics.areEqual(outcome2, Outcome.Success.INSTANCE)) {
            this.viewModel.analytics.trackClick("charge_token_ordering", "order_token_success");
            CheckoutViewModel checkoutViewModel = this.viewModel;
            Country country = checkoutViewModel.findSelectedCountry();
            if (country != null) {
                // Lead time in hours is the country's maximum token delivery plus one Day's hours;
                // the window is anchored to 19:00 today, not to the current time of day.
                long hours = country.maxTokenDelivery.getHours() + new Day(1L).getHours();
                // Example: with a lead time of 48 hours, ordering on a Tuesday gives a window from
                // Thursday 19:00 to Thursday 21:00, the end being two hours after the start.
                DateTime deliveryStart = new DateTime().withTime(19, 0, 0, 0).plusHours((int) hours);
                DateTime deliveryEnd = new DateTime().withTime(19, 0, 0, 0).plusHours(((int) hours) + 2);
                // Joda numbers days Monday = 1 to Sunday = 7, so 5, 6 and 7 are Friday to Sunday;
                // the time of day is kept when the window moves.
                int dayValue = deliveryStart.getDayOfWeek();
                if (dayValue == 5 || dayValue == 6 || dayValue == 7) {
                    // the window moves on to the next Monday; the returned instances replace the
                    // originals
                    deliveryStart = deliveryStart.plusWeeks(1).withDayOfWeek(1);
                    deliveryEnd = deliveryEnd.plusWeeks(1).withDayOfWeek(1);
                }
                Date date = deliveryStart.toDate();
                Intrinsics.checkExpressionValueIsNotNull(date, "date.toDate()");
                // The token is the window start in epoch milliseconds followed by a random UUID,
                // so two orders with the same window still get different tokens.
                String token = String.valueOf(date.getTime()) + UUID.randomUUID().toString();
                OrderChargeTokenId orderChargeTokenId = new OrderChargeTokenId(token);
                IntRange range = v1.c.l0.a.b0(0, 9999);
                Random.Default random = Random.Default;
                Intrinsics.checkParameterIsNotNull(range, "$this$random");
                Intrinsics.checkParameterIsNotNull(random, "random");
                int requestCode;
                // If drawing the request code throws IllegalArgumentException, it is rethrown as
                // NoSuchElementException with the same message.
                try {
                    requestCode = v1.c.l0.a.D(random, range);
                } catch (IllegalArgumentException e) {
                    throw new NoSuchElementException(e.getMessage());
                }
                // The reminder is only scheduled after saveOrder completes; the subscription is
                // given the view model's main-thread scheduler and is held in its disposables.
                io.reactivex.Completable completable = checkoutViewModel.customerDetailsRepository.saveOrder(orderChargeTokenId);
                ScheduleReminderAction scheduleReminderAction = new ScheduleReminderAction(deliveryStart, token, requestCode, deliveryEnd, checkoutViewModel, country);
                checkoutViewModel.disposables.add(CommonExtensionsKt.subscribeBy(completable, RxSubscribe.Defaults.throwOnError, scheduleReminderAction, checkoutViewModel.getMainThreadScheduler()));
            }
            // Dismiss is posted on every success, even when no country is selected and no order is
            // saved.
            this.viewModel.uiActions.postValue(CheckoutViewModel.UiAction.Dismiss.INSTANCE);
        } else if (outcome2 instanceof Outcome.Failed) {
            // On failure only the analytics error and the Idle event are posted; no order is saved
            // and the screen is not dismissed.
            this.viewModel.analytics.trackEvent("charge_token_ordering", "order_token_error", ((Outcome.Failed) outcome2).getDebugErrorMessage());
            this.viewModel.uiEvents.postValue(CheckoutViewModel.UiEvent2.Idle.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
