/*
 * Checks how Plug turns its phase code, volts and amperes into power in kW and a phase count.
 */
package app.charging.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.time.duration.Ampere;
import app.time.duration.Volt;
import org.junit.Test;

/**
 * A plug's power follows its phase code: code 1 is one phase, code 2 three phases, code 3 takes
 * amperage times voltage as it is, and any other code is refused.
 */
public class PlugPowerTest {

    private static Plug plug(int phases, int volts, int amperes) {
        return new Plug("Type2", phases, new Volt(volts), new Ampere(amperes));
    }

    @Test
    public void powerByPhaseCode() {
        // 230 V × 16 A = 3680 W, stored as 3.68, so the value is in kW.
        assertEquals(3.68, plug(1, 230, 16).power.value, 1e-9);
        // Code 2 is three phases: 3 × 3.68 = 11.04.
        assertEquals(11.04, plug(2, 230, 16).power.value, 1e-9);
        // Code 3 gives the same 3.68 as one phase: amperage times voltage with no phase factor.
        assertEquals(3.68, plug(3, 230, 16).power.value, 1e-9);
    }

    @Test
    public void phaseCountKnowsOnlyCodesOneAndTwo() {
        assertEquals(1, plug(1, 230, 16).phaseCount());
        assertEquals(3, plug(2, 230, 16).phaseCount());
        // A code-3 plug can be built, but asking for its phase count throws.
        assertThrows(UnsupportedOperationException.class, () -> plug(3, 230, 16).phaseCount());
        // Code 4 already throws in the constructor, because computing the power refuses it.
        assertThrows(UnsupportedOperationException.class, () -> plug(4, 230, 16));
    }
}
