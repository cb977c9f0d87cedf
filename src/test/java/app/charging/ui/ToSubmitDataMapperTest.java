/*
 * ToSubmitDataMapper.INSTANCE.apply(Unit.INSTANCE) builds a ReportMissingVehicleVm from static
 * fields on three holder classes: the vehicle, the extra information and the email. Each test sets
 * those fields directly, calls apply and checks the result. Because the fields are static and
 * shared by all tests, @After resets them.
 */
package app.charging.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.charging.items.ReportMissingVehicleVm;
import app.ui.holders.MissingVehicleFieldHolder;
import app.ui.holders.MissingVehicleTextHolder;
import app.ui.holders.ReportMissingVehicleHolder;

import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;

import org.junit.After;
import org.junit.Test;

/**
 * A send click on the missing-vehicle report takes what the three form rows hold at that moment;
 * without a vehicle the report can't be built.
 */
public class ToSubmitDataMapperTest {

    @After
    public void clearFields() {
        // All three fields are set back to null so a value from one test can't reach the next.
        ReportMissingVehicleHolder.lastEnteredText = null;
        MissingVehicleFieldHolder.lastText = null;
        MissingVehicleTextHolder.currentText = null;
    }

    @Test
    public void sendTakesTheCurrentRowValues() {
        ReportMissingVehicleHolder.lastEnteredText = "Volt Model Q";
        MissingVehicleFieldHolder.lastText = "2021 long range";
        MissingVehicleTextHolder.currentText = "driver@example.org";

        // The result is typed Object and compared through the view model's equals.
        Object report = ToSubmitDataMapper.INSTANCE.apply(Unit.INSTANCE);

        assertEquals(new ReportMissingVehicleVm("Volt Model Q", "2021 long range", "driver@example.org"), report);
    }

    @Test
    public void commentAndEmailMayBeLeftOut() {
        ReportMissingVehicleHolder.lastEnteredText = "Volt Model Q";

        // Only the vehicle is set; the other two come through as null rather than failing.
        ReportMissingVehicleVm report = (ReportMissingVehicleVm) ToSubmitDataMapper.INSTANCE.apply(Unit.INSTANCE);

        assertEquals("Volt Model Q", report.vehicle);
        assertEquals(null, report.additionalInfo);
        assertEquals(null, report.emailAddress);
    }

    @Test
    public void sendWithoutVehicleFails() {
        // The email is set but the vehicle stays null.
        MissingVehicleTextHolder.currentText = "driver@example.org";
        try {
            // Kotlin's UninitializedPropertyAccessException is expected here; any other exception
            // escapes the catch and fails the test.
            ToSubmitDataMapper.INSTANCE.apply(Unit.INSTANCE);
            fail("a report without a vehicle was built");
        } catch (UninitializedPropertyAccessException expected) {
            // the vehicle row was never filled in
        }
    }
}
