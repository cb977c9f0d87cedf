/*
 * Drives SessionDetailViewHolder over a real ListView in a Robolectric activity and a FakeMap that
 * records what is pushed to it. showSeries takes the station info and chooses between the map,
 * with camera and marker, and a message row; it also fills the location row. showAxis takes the
 * session record and fills the cost row for a settled session and the button row for an active
 * one. Rows are read by position from the CompositeAdapter's delegate. Map clicks go through the
 * static MapOverlayHolder.clickRelay into valueChanges, which emits the station's AvaId.
 */
package app.charging.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.booking.support.DurationFormatter;
import app.booking.support.EnergyFormatter;
import app.business.items.MapOverlayItem;
import app.business.items.NoMapItem;
import app.business.items.PlaceHolderItem;
import app.business.items.SessionCostItem;
import app.business.items.SessionLocationItem;
import app.charging.model.BaseLocationMarker;
import app.charging.model.LocationMarker;
import app.charging.model.SessionState;
import app.charging.session.Coordinate;
import app.charging.tariff.ChargeCardItemMapper;
import app.load.response.Logger;
import app.main.ui.common.datepattern.BestPatternResolver;
import app.main.ui.common.statusbar.StatusBarView;
import app.optional.Optional;
import app.time.duration.AvaId;
import app.time.duration.CurrencyCode;
import app.time.duration.Instant;
import app.time.duration.Millis;
import app.time.duration.Money;
import app.time.duration.Operator;
import app.ui.adapter.CompositeAdapter;
import app.ui.holders.MapOverlayHolder;
import app.ui.sections.ItemList;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.widget.v2.ListView;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The settled and active session detail: the station decides between the map with its marker and a
 * message row, and the session record decides the cost and button rows.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionDetailViewTest {
    private SessionDetailViewHolder view;
    private ListView listView;
    private AppCompatActivity activity;
    /**
     * One map per test instance, so the recorded fields start empty in every test.
     */
    private final FakeMap map = new FakeMap();

    /**
     * Only showMarker, moveCamera and setVisible store anything. The observe methods return
     * streams that never emit, so the holder gets no map events of its own.
     */
    static final class FakeMap implements StatusBarView {
        /**
         * A boxed Boolean, so null means setVisible was never called, which differs from false.
         */
        Boolean visible;
        BaseLocationMarker marker;
        LatLng camera;

        @Override
        public void showPadding(app.main.ui.common.statusbar.Padding padding) {
        }

        @Override
        public void showMarker(BaseLocationMarker marker) {
            this.marker = marker;
        }

        @Override
        public void showDetails(app.charging.session.Route route) {
        }

        @Override
        public void showSelected(BaseLocationMarker marker) {
        }

        @Override
        public void showEmpty() {
        }

        @Override
        public void moveCamera(LatLng coordinate, float zoom, boolean animate) {
            // Only the coordinate is kept; zoom and animate are not checked.
            camera = coordinate;
        }

        @Override
        public Observable<LatLng> observeLocation() {
            return Observable.never();
        }

        @Override
        public Observable<BaseLocationMarker> observeItems() {
            return Observable.never();
        }

        @Override
        public Observable<app.map.bounds.BoundsChanged> observeActions() {
            return Observable.never();
        }

        @Override
        public void setLoading(boolean loading) {
        }

        @Override
        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        @Override
        public void showItem(BaseLocationMarker marker) {
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        listView = new ListView(activity);
        root.addView(listView);
        // A logger that drops everything; it exists only because DurationFormatter takes one.
        Logger logger = new Logger() {
            @Override
            public void error(Throwable value) {
            }

            @Override
            public void info(String value) {
            }
        };
        // Real formatters and a real card-item mapper, so row texts go through the same formatting
        // as in the app.
        view = new SessionDetailViewHolder(listView, map, new ChargeCardItemMapper(),
                new DurationFormatter(activity, logger, new BestPatternResolver()), new EnergyFormatter(activity.getResources()));
    }

    private ItemList rows() {
        // The delegate ItemList holds the rows in display order, so getItem(n) is the nth row.
        return ((CompositeAdapter) listView.getRecyclerView().getAdapter()).delegate;
    }

    @Test
    public void aKnownPublicStationShowsTheMapWithItsMarkerAndMapClicksOpenIt() {
        // Subscribed before any row exists, so a later map click can only come from the station
        // shown.
        TestObserver<AvaId> opened = view.valueChanges().test();
        // Arguments: operator, null, address, location id 9 and coordinate 52, 4; the null is what
        // makes the serial unknown.
        SessionState.Session.StationInfo.KnownPublic station = new SessionState.Session.StationInfo.KnownPublic(
                new Operator("operator"), null, "Main street 1", new AvaId(9L), new Coordinate(52.0, 4.0));

        view.showSeries(station);

        // A known public station turns the map on and moves the camera to the station's
        // coordinate.
        assertEquals(Boolean.TRUE, map.visible);
        assertEquals(new LatLng(52.0, 4.0), map.camera);
        // The marker is a LocationMarker whose locationUid is the station's AvaId value.
        assertEquals(9L, ((LocationMarker) map.marker).locationUid);
        // Row 0 is the map overlay, not a message row.
        assertTrue(rows().getItem(0) instanceof MapOverlayItem);
        // Row 3 is the location row carrying the station's address.
        SessionLocationItem location = (SessionLocationItem) rows().getItem(3);
        assertEquals("Main street 1", location.address);
        // No serial is shown as unknown.
        assertEquals(activity.getString(R.string.unknown), location.serial);

        // clickRelay is static, so the test pushes a click without a bound holder. The view
        // answers with the shown station's id.
        MapOverlayHolder.clickRelay.accept(new Object());
        assertEquals(9L, opened.values().get(0).value);
    }

    @Test
    public void aHomeChargerHidesTheMapAndMapClicksOpenNothing() {
        TestObserver<AvaId> opened = view.valueChanges().test();

        // An unassigned station is the home-charger case.
        view.showSeries(SessionState.Session.StationInfo.Unassigned.INSTANCE);

        assertEquals(Boolean.FALSE, map.visible);
        // The map is hidden, and row 0 becomes a NoMapItem with the home charge point message.
        assertEquals(activity.getString(R.string.csh_home_cp_message), ((NoMapItem) rows().getItem(0)).text);
        // The location row is replaced by the shared EMPTY placeholder, so there is no address to
        // show.
        assertSame(PlaceHolderItem.EMPTY, rows().getItem(3));
        MapOverlayHolder.clickRelay.accept(new Object());
        // With no public station shown, a map click emits nothing.
        assertEquals(0, opened.valueCount());
    }

    @Test
    public void onlyASettledSessionShowsItsCostAndOnlyAnActiveOneTheButtonRow() {
        // Settled from 0 to 3600000 ms, one hour, costing 12.5 EUR; the null argument is not read
        // by these checks.
        view.showAxis(new SessionState.Session.SessionRecord.SettledSession(new Instant(0L), new Instant(3600000L),
                new Millis(3600000L), null, new Optional.Some<>(new Money(new CurrencyCode("EUR"), 12.5))));
        String cost = ((SessionCostItem) rows().getItem(2)).cost;
        // The currency symbol and the decimal separator depend on the locale, so only the amount
        // suffix is checked, with either a point or a comma.
        assertTrue(cost, cost.endsWith(" 12.50") || cost.endsWith(" 12,50"));
        // A settled session leaves row 5, the button row, as the EMPTY placeholder.
        assertSame(PlaceHolderItem.EMPTY, rows().getItem(5));

        // The same holder is reused, so this call must also clear the rows the settled session
        // filled.
        view.showAxis(new SessionState.Session.SessionRecord.ActiveSession(new Instant(0L), new Millis(60000L)));
        // An active session has no cost yet, so row 2 goes back to EMPTY.
        assertSame(PlaceHolderItem.EMPTY, rows().getItem(2));
        // Row 5 becomes a MapOverlayItem whose overlayType holds the raised primary button height
        // dimen id.
        assertEquals(R.dimen.button_raised_primary_height, ((MapOverlayItem) rows().getItem(5)).overlayType);
        // Row 1 is filled for an active session, not left as a placeholder.
        assertFalse(rows().getItem(1) instanceof PlaceHolderItem);
    }
}
