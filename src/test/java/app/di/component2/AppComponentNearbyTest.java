/*
 * Checks that the component's view-model map can build NearbyLocationsPresenter and that its
 * user-location stream, asked with false, emits the point (0, 0). The backend is started and
 * pointed at before the component is built, so providers bind to it, and it is closed after each
 * test.
 */
package app.di.component2;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.backend.standin.BackendStandInServer;
import app.business.details.NearbyLocationsPresenter;
import app.charging.session.Coordinate;
import app.di.modules.AppGraph;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * NearbyFragment's view model through the application component: the component builds it from
 * its view-model map, and its user location, asked without forcing a fix, is the no-location
 * point (0, 0) rather than waiting for the device.
 */
@RunWith(RobolectricTestRunner.class)
public class AppComponentNearbyTest {

    private BackendStandInServer server;
    private DaggerAppComponent component;

    @Before
    public void setUp() throws Exception {
        server = BackendStandInServer.start();
        server.pointAppHere();
        Application application = RuntimeEnvironment.getApplication();
        DaggerAppComponent.Builder builder = new DaggerAppComponent.Builder(null);
        builder.appModule = new AppGraph(application, true, false);
        component = new DaggerAppComponent(builder, null);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void withoutAForcedFixTheUserLocationIsTheNoLocationPoint() {
        // The map holds a provider per view-model class, and its get builds the presenter; the
        // cast is needed because the map's values are not typed to this class.
        NearbyLocationsPresenter presenter =
                (NearbyLocationsPresenter) component.viewModelProviders.get(NearbyLocationsPresenter.class).get();

        // stream(false) asks without forcing a location fix, so the first emission is the (0, 0)
        // point and blockingFirst returns without waiting on a device.
        assertEquals(new Coordinate(0.0, 0.0), presenter.getUserLocation.stream(false).blockingFirst());
    }
}
