package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.backend.api2.VehicleApi;
import app.backend.mapping.MyVehicleMapper;
import app.charging.repository.impl.VehicleStore;
import app.charging.session.CustomerDetails;
import app.charging.session.CustomerId;
import app.charging.session.IsoCode;
import app.charging.session.MyVehicleEntity;
import app.charging.session.OrderChargeTokenId;
import app.charging.session.ShippingAddress;
import app.core.data.cache.CacheStrategyImpl;
import app.core.data.cache.InMemoryCache;
import app.optional.Optional;
import app.optional.Required;
import app.subscription.countries.CustomerDetailsRepository;
import app.time.duration.Email;
import com.brinobex.data.backend.model.MyVehicleBackendEntity;
import com.brinobex.data.backend.model.VehicleBackendEntity;
import com.brinobex.data.backend.request.AddVehicleBody;
import com.brinobex.data.backend.request.ReportMissingVehiclesBody;
import com.brinobex.data.backend.request.UpdateVehicleBody;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The user's vehicles as the vehicle screens read and change them: the backend's vehicles are
 * listed with the local changes merged in; a vehicle added while a customer is signed in is sent
 * to the backend for that customer and is then listed as synced under the backend's id, one added without a customer
 * stays listed as waiting.
 */
@RunWith(RobolectricTestRunner.class)
public class MyVehicleSyncTest {

    /**
     * One entry per addVehicle call; an empty list proves the backend was never asked to add.
     */
    private final List<String> added = new ArrayList<>();
    private final VehicleApi backend = new VehicleApi() {
        public Single<List<MyVehicleBackendEntity>> getMyVehicles() {
            MyVehicleBackendEntity vehicle = new MyVehicleBackendEntity();
            vehicle.id = 11L;
            vehicle.name = "Daily car";
            vehicle.makeAndModel = new MyVehicleBackendEntity.MakeAndModel();
            vehicle.makeAndModel.id = 5;
            return Single.just(Collections.singletonList(vehicle));
        }
        // Calls that never emit would make any blockingGet or blockingFirst depending on them
        // hang, so the tests rely on the repository not needing them.
        public Single<MyVehicleBackendEntity> getVehicle(String vehicleId) { return Single.never(); }
        public Single<List<VehicleBackendEntity>> getVehicles() { return Single.never(); }
        public Single<String> addVehicle(String userId, AddVehicleBody body) {
            added.add(userId + ":" + body.makeAndModelId + ":" + body.name);
            // The backend id comes back as the text "12"; the test later finds the vehicle under
            // the long id 12.
            return Single.just("12");
        }
        public Single<String> updateVehicle(String userId, String vehicleId, UpdateVehicleBody body) { return Single.never(); }
        public Single<Integer> reportMissingVehicles(ReportMissingVehiclesBody body) { return Single.never(); }
        public Single<String> deleteVehicle(String userId, String vehicleId) { return Single.never(); }
    };

    private Required<CustomerDetails> customer;
    private final CustomerDetailsRepository customers = new CustomerDetailsRepository() {
        public Completable refreshUser() { return Completable.complete(); }
        // Observable.just captures the field's value at the moment observeCustomer is called, not
        // at subscription.
        public Observable<Required<CustomerDetails>> observeCustomer() { return Observable.just(customer); }
        public Observable<Optional<ShippingAddress.Address>> observeShippingAddress() { return Observable.never(); }
        public Completable saveOrder(OrderChargeTokenId orderChargeTokenId) { return Completable.complete(); }
        public Completable saveShippingAddress(ShippingAddress.Address address) { return Completable.complete(); }
    };

    private MyVehicleRepositoryImpl vehicles;

    @Before
    public void setUp() {
        // A new VehicleStore per test keeps local vehicles from one test out of the next.
        vehicles = new MyVehicleRepositoryImpl(new VehicleStore(), backend, customers, new MyVehicleMapper(),
                new CacheStrategyImpl(new InMemoryCache(10)));
    }

    private MyVehicleEntity listed(long id) {
        for (MyVehicleEntity vehicle : vehicles.observeVehicles().blockingFirst()) {
            if (vehicle.id == id) {
                return vehicle;
            }
        }
        // A missing id fails the test here instead of returning null.
        throw new AssertionError("vehicle " + id + " is not listed");
    }

    @Test
    public void anAddedVehicleIsSentForTheSignedInCustomerAndListedAsSynced() {
        customer = new Required.Present<>(new CustomerDetails(new CustomerId("c-1"), "Dana", "Driver",
                new Email("dana@example.com"), null, new IsoCode("NL")));

        // Local id 100 with make-and-model id 7; the recorded call "c-1:7:Weekend car" shows the
        // customer id, that 7 and the name are what is sent.
        vehicles.insert(new MyVehicleEntity(100L, "Weekend car", 7, -1, Arrays.asList(1, 2), false)).blockingGet();

        assertEquals(Collections.singletonList("c-1:7:Weekend car"), added);
        // Listed under the id the backend gave it.
        assertTrue(listed(12L).isSynced);
        // Two vehicles in total, the backend's 11 and the new 12, so the local entry 100 is not
        // listed alongside its synced copy.
        assertEquals(2, vehicles.observeVehicles().blockingFirst().size());
        assertEquals("Daily car", listed(11L).name);
    }

    @Test
    public void withoutACustomerAnAddedVehicleWaits() {
        // The raw cast fits the untyped Missing singleton into the Required<CustomerDetails>
        // field.
        customer = (Required) Required.Missing.INSTANCE;

        vehicles.insert(new MyVehicleEntity(100L, "Weekend car", 7, -1, Collections.emptyList(), false)).blockingGet();

        assertTrue(added.isEmpty());
        // With no customer the vehicle keeps its local id 100 and is not synced, while the
        // backend's vehicle 11 is listed as synced.
        assertFalse(listed(100L).isSynced);
        assertTrue(listed(11L).isSynced);
    }
}
