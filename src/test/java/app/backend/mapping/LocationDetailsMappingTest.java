/*
 * Maps one hand-built LocationBackendEntity through a LocationMapper wired from its real
 * collaborators, then checks the resulting Detailed value field by field. The location, connector
 * and tariff helpers assemble the input: one EVSE with three connectors that differ only in
 * tariff. The default locale is pinned to US for the test and restored afterwards, because the
 * country name in the address is formatted through it.
 */
package app.backend.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.charging.session.ChargePointState;
import app.charging.session.Connector;
import app.charging.session.Evse;
import app.charging.session.Fee;
import app.charging.session.Iso3Code;

import com.brinobex.data.backend.model.ava2.AccessibilityBackendEntity;
import com.brinobex.data.backend.model.ava2.AddressBackendEntity;
import com.brinobex.data.backend.model.ava2.ConnectorBackendEntity;
import com.brinobex.data.backend.model.ava2.CoordinatesBackendEntity;
import com.brinobex.data.backend.model.ava2.ElectricalPropertiesBackendEntity;
import com.brinobex.data.backend.model.ava2.EvseBackendEntity;
import com.brinobex.data.backend.model.ava2.LocationBackendEntity;
import com.brinobex.data.backend.model.ava2.TariffBackendEntity;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The location details screen rests on LocationMapper: the address is street, city and country
 * name, the description joins the non-empty remarks line by line, an EVSE without an id falls back
 * to its external id, and each connector's price is Unpriced when every part is (near) zero, Paid
 * otherwise, and Waived when the backend gives no tariff.
 */
public class LocationDetailsMappingTest {

    /**
     * Locale.setDefault is JVM-wide, so the previous value is kept here and put back in tearDown
     * to avoid leaking US into other tests.
     */
    private Locale saved;
    private LocationMapper mapper;

    @Before
    public void setUp() {
        saved = Locale.getDefault();
        // Pinning US makes the country code NLD format as the English name expected in the address
        // assertion.
        Locale.setDefault(Locale.US);
        // Connector prices go through EvseConnector, TariffHolder, AmountMapper and
        // CurrencyMapper, and EVSE status text through EvseStatusParser.
        mapper = new LocationMapper(
                new CoordinatesMapper(),
                new CountryNameFormatter(new CountryNameLookup()),
                new EvseConnector(new EvseStatusParser(), new TariffHolder(new AmountMapper(new CurrencyMapper()))),
                new OpeningHoursMapper());
    }

    @After
    public void tearDown() {
        Locale.setDefault(saved);
    }

    @Test
    public void backendLocationBecomesDetailedChargePoint() {
        ChargePointState.Detailed detailed = mapper.invoke(location());

        assertEquals(7L, detailed.uid);
        assertEquals(52.37, detailed.coordinates.latitude, 0.0);
        // The address is built as street, city, then the country name formatted from the ISO3
        // code.
        assertEquals("Main 1, Amsterdam, Netherlands", detailed.address);
        assertEquals("Operator", detailed.operatorName);
        assertEquals("LOC-7", detailed.externalId);
        // operatorComment and the accessibility remark are joined with a newline, in that order.
        assertEquals("Ask at the desk\nStep-free", detailed.getInfo());
        // No opening hours are set on the input, which gives an empty list rather than a failure.
        assertTrue(detailed.getOpeningHours().isEmpty());

        Evse evse = detailed.getEvses().get(0);
        // The EVSE has no id set, so getEvseId falls back to its externalId.
        assertEquals("NL*EXT*1", evse.getEvseId());
        // authorizationMethods lists only RFIDToken, so card support is on and start/stop support
        // is off.
        assertTrue(evse.getSupportTnmCard());
        assertFalse(evse.getSupportStartStop());
        assertEquals(1, evse.status);

        Connector free = evse.connectors.get(0);
        assertEquals(2, free.socket.phases);
        // The first connector has start fee 0.0, no per-minute rate and 0.00005 per kWh. Every
        // part is null or near zero, so it maps to Unpriced.
        assertSame(Fee.Unpriced.INSTANCE, free.tariff);

        // The second connector has only perKWh 0.30, so it maps to Paid. Its null start fee and
        // per-minute parts become NotApplicable.
        Fee.Paid paid = (Fee.Paid) evse.connectors.get(1).tariff;
        assertEquals("EUR", paid.currency.value);
        assertSame(Fee.Rate.NotApplicable.INSTANCE, paid.startFee);
        assertSame(Fee.Rate.NotApplicable.INSTANCE, paid.perMinute);
        assertEquals(0.30, ((Fee.Rate.Apply) paid.perKWh).amount, 0.0);

        // The third connector has a null tariff, so it maps to Waived.
        assertSame(Fee.Waived.INSTANCE, evse.connectors.get(2).tariff);
    }

    private static LocationBackendEntity location() {
        LocationBackendEntity location = new LocationBackendEntity();
        location.uid = 7;
        location.externalId = "LOC-7";
        location.operatorName = "Operator";
        location.operatorComment = "Ask at the desk";
        location.coordinates = new CoordinatesBackendEntity();
        location.coordinates.latitude = 52.37;
        location.coordinates.longitude = 4.89;
        location.address = new AddressBackendEntity();
        location.address.streetAndNumber = "Main 1";
        location.address.city = "Amsterdam";
        location.address.country = new Iso3Code("NLD");
        location.accessibility = new AccessibilityBackendEntity();
        location.accessibility.remark = "Step-free";

        EvseBackendEntity evse = new EvseBackendEntity();
        evse.externalId = "NL*EXT*1";
        evse.status = "Available";
        evse.authorizationMethods = new String[] {"RFIDToken"};
        // All three connectors share type and electrical properties, so the three Fee outcomes
        // differ only through their tariffs.
        evse.connectors = new ConnectorBackendEntity[] {
                connector(tariff(0.0, null, 0.00005)),
                connector(tariff(null, null, 0.30)),
                connector(null)
        };
        location.evses = new EvseBackendEntity[] {evse};
        return location;
    }

    private static ConnectorBackendEntity connector(TariffBackendEntity tariff) {
        ConnectorBackendEntity connector = new ConnectorBackendEntity();
        connector.connectorType = "Type2";
        connector.electricalProperties = new ElectricalPropertiesBackendEntity();
        connector.electricalProperties.powerType = "AC3Phase";
        connector.electricalProperties.voltage = 230;
        connector.electricalProperties.amperage = 16;
        connector.tariff = tariff;
        return connector;
    }

    /**
     * The parameters are boxed Doubles, so null can mark a tariff part as absent, as distinct from
     * 0.0.
     */
    private static TariffBackendEntity tariff(Double startFee, Double perMinute, Double perKWh) {
        TariffBackendEntity tariff = new TariffBackendEntity();
        tariff.currency = "EUR";
        tariff.startFee = startFee;
        tariff.perMinute = perMinute;
        tariff.perKWh = perKWh;
        return tariff;
    }
}
