package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.backend.api.BackendApi;
import app.backend.api.TokenApi;
import app.backend.mapping.AccountToPaymentBodyMapper;
import app.backend.mapping.PaymentMethodMapper;
import app.backend.standin.BackendStandInServer;
import app.charging.session.BicLookup;
import app.charging.session.ConnectionOutcome;
import app.charging.session.CustomerId;
import app.charging.session.IsoCode;
import app.charging.session.PaymentAccountDetails;
import app.charging.session.PaymentMethod;
import app.charging.session.PaymentMethod2;
import app.charging.session.Result2;
import app.di.factory.GsonFactory;
import app.di.factory.SettingsModule;
import app.network.convert.StringValueConverterFactory;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;

import com.google.gson.Gson;

import io.reactivex.observers.TestObserver;

import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Payment accounts through the repository against the backend stand-in: an added bank account
 * is refreshed into the customer's account stream with its IBAN masked, an account the backend
 * rejects is reported as invalid data without a refresh, and the BIC lookup tells a known bank, an
 * unknown bank and an invalid IBAN apart.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentAccountRepositoryTest {
    /**
     * The raw double cast types the shared None singleton as an Optional of SchedulerProvider.
     */
    @SuppressWarnings("unchecked")
    private static final Optional<SchedulerProvider> NO_SCHEDULERS = (Optional<SchedulerProvider>) (Optional) Optional.None.INSTANCE;

    private BackendStandInServer server;
    private PaymentAccountRepository repository;
    private CustomerId customer;

    @Before
    public void setUp() throws Exception {
        // Fixes the JVM default locale for the run, so any default-locale formatting in the
        // repository or mappers is the same on every machine.
        Locale.setDefault(Locale.US);
        server = BackendStandInServer.start();
        customer = new CustomerId(server.state().addUser("payer@example.com", "secret", "Pia", "Payer").id);
        server.state().addBank("NL", "ABNA", "ABNANL2A");
        // The token request uses a plain client, since no token exists yet.
        String token = retrofit(new OkHttpClient()).create(TokenApi.class)
                .requestAccessToken("password", "payer@example.com", "secret").blockingGet().access_token;
        // Every BackendApi request gets the token header, so the repository never handles
        // authentication itself.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + token).build()))
                .build();
        repository = new PaymentAccountRepository(retrofit(client).create(BackendApi.class), new PaymentMethodMapper(),
                new AccountToPaymentBodyMapper());
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Builds a direct debit account in which only the IBAN varies; the BIC matches the bank
     * registered in setUp.
     */
    private static PaymentMethod.DirectDebit account(String iban) {
        return new PaymentMethod.DirectDebit(iban, "ABNANL2A", "Pia Payer", "Main account",
                new PaymentMethod.Billing(null, null,
                        new PaymentMethod.BillingAddress(new IsoCode("NL"), "Amsterdam", "1011AA", "Main 1"),
                        "payer@example.com"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void addedAccountIsRefreshedIntoTheStreamMasked() {
        TestObserver<Result2> accounts = repository.observePaymentAccounts(customer, NO_SCHEDULERS).test();
        accounts.awaitCount(1);
        // A new user has no accounts, so the first emission is the Empty singleton.
        assertSame(Result2.Empty.INSTANCE, accounts.values().get(0));

        ConnectionOutcome added = repository.addPaymentAccount(customer, account("NL91ABNA0417164300"),
                NO_SCHEDULERS).blockingGet();

        // A successful add must push a second emission into the already open account stream.
        assertTrue(added instanceof ConnectionOutcome.Success);
        accounts.awaitCount(2);
        List<PaymentAccountDetails> items = ((Result2.Items) accounts.values().get(1)).items;
        assertEquals(1, items.size());
        PaymentAccountDetails details = items.get(0);
        // The 18-character IBAN keeps its first 2 and last 4 characters, with the 12 between them
        // masked: NL + 12 stars + 4300.
        assertEquals("NL************4300",
                ((PaymentMethod2.DebitCard) details.paymentAccountType).getDebitCardNumber());
        assertEquals("Pia Payer", details.holderName);
        // The address is formatted as street, postal code and city, joined with commas.
        assertEquals("Main 1, 1011AA, Amsterdam", details.formattedAddress);
    }

    @Test
    public void rejectedAccountIsInvalidDataAndNotRefreshed() {
        TestObserver<Result2> accounts = repository.observePaymentAccounts(customer, NO_SCHEDULERS).test();
        accounts.awaitCount(1);

        ConnectionOutcome added = repository.addPaymentAccount(customer, account("NL00ABNA0417164300"),
                NO_SCHEDULERS).blockingGet();

        // The rejection comes back as the Pending singleton, not as an error.
        assertSame(ConnectionOutcome.Pending.INSTANCE, added);
        // Still only the first emission, so a rejected add triggers no refresh.
        assertEquals(1, accounts.valueCount());
    }

    @Test
    public void bicLookupTellsKnownUnknownAndInvalidApart() {
        BicLookup known = repository.getBic("NL91ABNA0417164300", NO_SCHEDULERS).blockingGet();
        // The bank code ABNA in this IBAN is the registered one, so its BIC comes back.
        assertEquals("ABNANL2A", ((BicLookup.Found) known).getBic());
        // A German IBAN with no registered bank gives Invalid, and the IBAN failing its check
        // gives NotRequested.
        assertSame(BicLookup.Invalid.INSTANCE,
                repository.getBic("DE89370400440532013000", NO_SCHEDULERS).blockingGet());
        assertSame(BicLookup.NotRequested.INSTANCE,
                repository.getBic("NL00ABNA0417164300", NO_SCHEDULERS).blockingGet());
    }

    private Retrofit retrofit(OkHttpClient client) {
        // Retrofit tries converter factories in the order they are added, so the string-value
        // converter gets first chance before the app's Gson.
        return new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .client(client)
                .addConverterFactory(new StringValueConverterFactory())
                .addConverterFactory(GsonConverterFactory.create((Gson) new GsonFactory(new SettingsModule()).get()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
