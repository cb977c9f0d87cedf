/*
 * Sends charge-point feedback to a freshly started backend server by two paths and inspects the
 * JSON bodies the server recorded. The first path is ChargePointFeedbackRepository.submit with a
 * SubmitInfo. The second is SubmitChargePointFeedbackImpl.resolveChargePoint over
 * SubmitChargePointFeedbackRepositoryImpl. Both read the signed-in customer from the
 * CustomerDetailsRepository built by customers, which emits one fixed value, so each test controls
 * sign-in simply by passing Missing or Present.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.account.ChargePointResolver;
import app.account.SubmitChargePointFeedbackImpl;
import app.backend.api.ChargePointFeedbackApi;
import app.backend.standin.BackendStandInServer;
import app.charging.session.CustomerDetails;
import app.charging.session.CustomerId;
import app.charging.session.IsoCode;
import app.charging.session.OrderChargeTokenId;
import app.charging.session.ReportId;
import app.charging.session.ShippingAddress;
import app.domain.model.ChargePointFeedBackSubmitResult;
import app.domain.repository.Submitter;
import app.optional.Optional;
import app.optional.Required;
import app.subscription.countries.CustomerDetailsRepository;
import app.time.duration.Email;

import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.Observable;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Charge-point feedback through the repository against the backend stand-in: without a signed-in
 * customer nothing is sent and the result is Failed; with one, the feedback reaches the backend
 * under the customer's id, with the connector id as text, and the result is Success. A report from
 * the charge-point feedback screen (SubmitChargePointFeedbackImpl over
 * SubmitChargePointFeedbackRepositoryImpl) reaches the backend with the charge point's uid, location
 * and address, and the charge point counts as found.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargePointFeedbackSubmitTest {
    /**
     * A new server per test means its recorded feedback list starts empty, so get(0) is this
     * test's request.
     */
    private BackendStandInServer server;
    private ChargePointFeedbackApi api;

    /** The customer store as the repository reads it: one fixed value. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static CustomerDetailsRepository customers(Required customer) {
        return new CustomerDetailsRepository() {
            @Override
            public Completable refreshUser() {
                // refreshUser, saveOrder and saveShippingAddress complete at once with no effect.
                return Completable.complete();
            }

            @Override
            public Observable<Required<CustomerDetails>> observeCustomer() {
                // Observable.just emits the one value and completes, so any reader sees exactly
                // that customer.
                return Observable.just((Required<CustomerDetails>) customer);
            }

            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public Observable<Optional<ShippingAddress.Address>> observeShippingAddress() {
                // The raw cast lets the untyped None singleton stand as an
                // Optional<ShippingAddress.Address>: no shipping address.
                return Observable.just((Optional) Optional.None.INSTANCE);
            }

            @Override
            public Completable saveOrder(OrderChargeTokenId orderChargeTokenId) {
                return Completable.complete();
            }

            @Override
            public Completable saveShippingAddress(ShippingAddress.Address address) {
                return Completable.complete();
            }
        };
    }

    @Before
    public void setUp() throws Exception {
        server = BackendStandInServer.start();
        // No interceptor is added, so feedback requests carry no Authorization header, and the
        // server still accepts them.
        api = new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ChargePointFeedbackApi.class);
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static Submitter.SubmitInfo info() {
        // From these values, connector id 2, serial "CP-77" and issue "Broken" are checked in the
        // sent body; the other values are not asserted.
        return new Submitter.SubmitInfo(2, "CP-77", "NL*ABC*E1", new Submitter.Issue("Broken"), null, "cable cut");
    }

    @Test
    public void feedbackIsSentOnlyForASignedInCustomer() {
        ChargePointFeedbackRepository anonymous = new ChargePointFeedbackRepository(api, Optional.None.INSTANCE,
                customers(Required.Missing.INSTANCE));
        // A missing customer gives Failed and the server received nothing, so no request is made
        // without a customer.
        assertSame(ChargePointFeedBackSubmitResult.Failed.INSTANCE, anonymous.submit(info()).blockingGet());
        // feedback() lists the request bodies the server received, in order.
        assertTrue(server.state().feedback().isEmpty());

        CustomerDetails dana = new CustomerDetails(new CustomerId("cust-1"), "Dana", "Driver",
                new Email("dana@example.com"), null, new IsoCode("NLD"));
        ChargePointFeedbackRepository signedIn = new ChargePointFeedbackRepository(api, Optional.None.INSTANCE,
                customers(new Required.Present<>(dana)));
        assertSame(ChargePointFeedBackSubmitResult.Success.INSTANCE, signedIn.submit(info()).blockingGet());

        assertEquals(1, server.state().feedback().size());
        JsonObject sent = server.state().feedback().get(0);
        // The customer's id from CustomerDetails, not the name or email, identifies the sender.
        assertEquals("cust-1", sent.get("newmotionId").getAsString());
        // The numeric connector id 2 is sent as the text "2".
        assertEquals("2", sent.getAsJsonObject("chargePointInfo").get("cpUID").getAsString());
        assertEquals("CP-77", sent.getAsJsonObject("chargePointInfo").get("serialNo").getAsString());
        assertEquals("Broken", sent.getAsJsonObject("response").get("issueCategory").getAsString());
        // The channel is not part of SubmitInfo; the repository supplies it.
        assertEquals("evChargingApp", sent.get("channel").getAsString());
    }

    @Test
    public void aReportFromTheFeedbackScreenReachesTheBackend() {
        CustomerDetails dana = new CustomerDetails(new CustomerId("cust-1"), "Dana", "Driver",
                new Email("dana@example.com"), null, new IsoCode("NLD"));
        // The screen-side SubmitChargePointFeedbackImpl wraps the repository and turns a
        // ChargePointInfo and IssueData into a backend submission.
        SubmitChargePointFeedbackImpl submit = new SubmitChargePointFeedbackImpl(new SubmitChargePointFeedbackRepositoryImpl(
                api, Optional.None.INSTANCE, customers(new Required.Present<>(dana))));

        // As the assertions below show, the numeric 42 becomes cpUID "42", "LOC-1" is sent as
        // serialNo and the address is passed through. The ReportId becomes issueCategory and the
        // last IssueData text becomes moreInfo.
        ChargePointResolver.ChargePointResult result = submit.resolveChargePoint(
                new ChargePointResolver.ChargePointInfo("LOC-1", "Main Street 1, Amsterdam", 42L),
                new ChargePointResolver.IssueData(new ReportId("not_found"), null, "no charger here")).blockingGet();

        // The result is ChargePointFound even though the reported category is "not_found"; the
        // result does not mirror the category sent.
        assertSame(ChargePointResolver.ChargePointResult.ChargePointFound.INSTANCE, result);
        JsonObject sent = server.state().feedback().get(0);
        assertEquals("cust-1", sent.get("newmotionId").getAsString());
        assertEquals("42", sent.getAsJsonObject("chargePointInfo").get("cpUID").getAsString());
        assertEquals("LOC-1", sent.getAsJsonObject("chargePointInfo").get("serialNo").getAsString());
        assertEquals("Main Street 1, Amsterdam", sent.getAsJsonObject("chargePointInfo").get("address").getAsString());
        assertEquals("not_found", sent.getAsJsonObject("response").get("issueCategory").getAsString());
        assertEquals("no charger here", sent.getAsJsonObject("response").get("moreInfo").getAsString());
    }
}
