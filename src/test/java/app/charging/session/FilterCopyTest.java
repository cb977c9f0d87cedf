/*
 * Checks Filter.copy, which takes a stored filter, five candidate rules and a five-bit mask.
 */
package app.charging.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * Filter.copy keeps the stored rule for every set mask bit and takes the given rule otherwise.
 */
public class FilterCopyTest {

    /**
     * Every rule differs from the ones given in the copy calls. The argument order is available,
     * power, types, supportTnmCard, supportStartStop, matching the fields read below.
     */
    private static Filter stored() {
        return new Filter(new TwoStateRule(true), new PowerRule(11),
                new TypesRule(new TypeRule[] {new TypeRule("Type2", true)}),
                new TwoStateRule(false), new TwoStateRule(true));
    }

    @Test
    public void maskBitsKeepTheStoredRules() {
        Filter filter = stored();
        PowerRule power = new PowerRule(22);
        TwoStateRule off = new TwoStateRule(false);
        // bits 1 (available) and 4 (types) keep the stored rules; power and both flags are taken
        Filter copy = Filter.copy(filter, off, power, null, new TwoStateRule(true), off, 1 | 4);
        // assertSame: a kept rule is the stored instance itself, not an equal copy.
        assertSame(filter.available, copy.available);
        // Bit 2 is clear, so the given PowerRule(22) replaces the stored 11.
        assertSame(power, copy.power);
        assertSame(filter.types, copy.types);
        // The given rule is a new instance, so only equality can be checked here.
        assertEquals(new TwoStateRule(true), copy.supportTnmCard);
        assertSame(off, copy.supportStartStop);
    }

    @Test
    public void fullMaskGivesAnEqualFilter() {
        Filter filter = stored();
        // 0x1f sets all five bits (1+2+4+8+16), so every null argument is ignored and the copy
        // equals the stored filter.
        assertEquals(filter, Filter.copy(filter, null, null, null, null, null, 0x1f));
    }
}
