package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.backend.api.MarketingConsentApi;
import app.backend.standin.BackendStandInServer;
import app.charging.session.CustomerDetails;
import app.charging.session.CustomerId;
import app.charging.session.IsoCode;
import app.charging.session.MarketingOptResult;
import app.charging.session.OptPolicy;
import app.load.response.ResponseState;
import app.optional.Optional;
import app.optional.Required;
import app.testing.KeysLibraryStandIn;
import app.time.duration.Email;

import com.brinobex.data.repository.MarketingOptRepositoryImpl;
import com.google.gson.JsonObject;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The sign-up's marketing opt-in against the backend stand-in: the repository signs in to the
 * marketing service with the client credentials of the keys library (here its stand-in, read from
 * settings) and records the customer's choice under the customer's id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brinobex.data.repository", shadows = KeysLibraryStandIn.class)
public class MarketingOptRepositoryTest {
    private BackendStandInServer server;
    private MarketingConsentApi api;

    @Before
    public void setUp() throws Exception {
        // These must be set before the repository runs because the shadowed keys library reads
        // them. The server gets the same values below so that the sign-in succeeds.
        System.setProperty("keys.mktClientId", "marketing-client");
        System.setProperty("keys.mktSecretKey", "marketing-secret");
        System.setProperty("keys.mktEmail", "marketing@example.com");
        System.setProperty("keys.mktPassword", "marketing-password");
        // The server starts before its state is filled and before its base URL is used by
        // Retrofit.
        server = BackendStandInServer.start();
        server.state().addClient("marketing-client", "marketing-secret");
        server.state().addUser("marketing@example.com", "marketing-password", "Marketing", "Client");
        // A plain OkHttpClient with no auth header; signing in to the marketing service is left to
        // the repository and its credentials.
        api = new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(MarketingConsentApi.class);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void theOptInIsSavedForTheCustomer() {
        CustomerDetails dana = new CustomerDetails(new CustomerId("cust-1"), "Dana", "Driver",
                new Email("dana@example.com"), null, new IsoCode("NLD"));
        // The repository gets the API, an empty Optional, a customer source built by a helper from
        // ChargePointFeedbackSubmitTest that always gives Dana, and an empty response state.
        MarketingOptRepositoryImpl repository = new MarketingOptRepositoryImpl(api, Optional.None.INSTANCE,
                ChargePointFeedbackSubmitTest.customers(new Required.Present<>(dana)), ResponseState.EmptyResponse.INSTANCE);

        // assertSame requires the repository to return the shared Present instance, not an equal
        // copy.
        assertSame(MarketingOptResult.Present.INSTANCE, repository.setMarketingOption(new OptPolicy.OptiIn("Opt-in")).blockingGet());

        // Exactly one consent record, so the opt-in is sent once.
        assertEquals(1, server.state().consents().size());
        JsonObject consent = server.state().consents().get(0);
        assertEquals("Opt-in", consent.get("Privacy_consent_status__c").getAsString());
        assertEquals("Marketing", consent.get("Consent_type__c").getAsString());
        // The contact id comes from Dana's CustomerId "cust-1", not from the marketing sign-in
        // user.
        assertEquals("cust-1", consent.getAsJsonObject("Contact__r").get("TNM_User_ID__c").getAsString());
    }
}
