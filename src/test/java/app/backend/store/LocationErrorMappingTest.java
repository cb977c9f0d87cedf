/*
 * Starts BackendStandInServer with one location and calls it through the local Availability
 * interface. That interface returns raw Gson trees, so the tests see the exact HTTP outcomes
 * without the app's models. The error cases produce real HttpExceptions from Retrofit, which are
 * then handed to LocationErrorMapper.instance. The EVSE lookup's JsonArray is copied into a List
 * and passed to LocationListMapper.instance, which yields a Single of the first location or an
 * Unexpected error.
 */
package app.backend.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.backend.errors.ApiError;
import app.backend.standin.BackendStandInServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import okhttp3.OkHttpClient;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The location lookups' error rules, on real HTTP errors from the backend stand-in: 400 and 404
 * become ApiError.Unexpected, other statuses stay HttpExceptions, and a lookup by EVSE id that
 * finds no location fails as Unexpected while a found one gives its first location.
 */
public class LocationErrorMappingTest {

    /**
     * Three routes: one location by id, locations filtered by EVSE id, and the current user, which
     * is only used to get a status other than 400 or 404.
     */
    interface Availability {
        @GET("v1/locations/{locationId}")
        Single<JsonObject> location(@Path("locationId") String locationId);

        @GET("v1/locations")
        Single<JsonArray> byEvse(@Query("evseId") String evseId);

        @GET("v1/me")
        Single<JsonObject> me();
    }

    private BackendStandInServer server;
    private Availability api;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test, closed in tearDown, so each test sees only the location added
        // here, with uid 7 and EVSE id NL*ABC*E1.
        server = BackendStandInServer.start();
        server.state().addLocation(7, 52.37, 4.89, "Main 1", "1011AA", "Amsterdam", "NLD",
                "Type2", 400, 32, 0.30, "NL*ABC*E1");
        api = new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Availability.class);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * ignoreElement drops any value, and Completable.blockingGet returns the error instead of
     * throwing. The assert message prints the actual throwable, or "null" when the call succeeded.
     */
    private static HttpException httpError(Single<?> call) {
        Throwable error = call.ignoreElement().blockingGet();
        assertTrue(String.valueOf(error), error instanceof HttpException);
        return (HttpException) error;
    }

    @Test
    public void notFoundAndBadRequestBecomeUnexpectedOtherStatusesPassThrough() {
        // Location "99" does not exist, giving 404. A non-numeric id gives 400. me() is sent
        // without an Authorization header, giving a different status.
        HttpException notFound = httpError(api.location("99"));
        HttpException badRequest = httpError(api.location("not-a-number"));
        HttpException unauthorized = httpError(api.me());
        assertEquals(404, notFound.code());
        assertEquals(400, badRequest.code());
        assertSame(ApiError.Unexpected.INSTANCE, LocationErrorMapper.instance.invoke(notFound));
        assertSame(ApiError.Unexpected.INSTANCE, LocationErrorMapper.instance.invoke(badRequest));
        // For other statuses the mapper returns the same exception instance, which assertSame
        // checks.
        assertSame(unauthorized, LocationErrorMapper.instance.invoke(unauthorized));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void lookupByEvseTakesTheFirstLocationAndFailsWhenThereIsNone() throws Exception {
        // apply is used through a raw type, so its result is cast. The first element of the array
        // is location uid 7.
        Single<Object> first = (Single<Object>) LocationListMapper.instance.apply(elements(api.byEvse("NL*ABC*E1").blockingGet()));
        assertEquals(7L, ((JsonObject) first.blockingGet()).get("uid").getAsLong());

        // An EVSE id that matches nothing gives an empty array. The mapper's Single then fails
        // with Unexpected, which ignoreElement().blockingGet() returns as the error.
        Single<Object> missing = (Single<Object>) LocationListMapper.instance.apply(elements(api.byEvse("NL*XYZ*E9").blockingGet()));
        assertSame(ApiError.Unexpected.INSTANCE, missing.ignoreElement().blockingGet());
    }

    /**
     * Copies the JsonArray's elements into the List form that the mapper accepts.
     */
    private static List<Object> elements(JsonArray array) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e);
        }
        return list;
    }
}
