/*
 * Checks the filter updaters one rule at a time against one fixed starting filter. Each updater's
 * invoke returns a new Filter with one rule replaced. The assertSame checks prove that the other
 * rules are the very same objects, not copies.
 */
package app.vehicle.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.charging.session.Filter;
import app.charging.session.PowerRule;
import app.charging.session.TwoStateRule;
import app.charging.session.TypeRule;
import app.charging.session.TypesRule;

import org.junit.Test;

/**
 * The changes the charger filter screen makes to a filter: each one replaces a single rule and
 * keeps the others.
 */
public class VehicleFilterRulesTest {

    /**
     * Starting point: all three on/off rules off, power 11, and only the Domestic type selected.
     */
    private static Filter filter() {
        TypeRule[] types = {new TypeRule("Type1", false), new TypeRule("Type2", false), new TypeRule("Domestic", true)};
        return new Filter(new TwoStateRule(false), new PowerRule(11), new TypesRule(types), new TwoStateRule(false), new TwoStateRule(false));
    }

    @Test
    public void powerBelowFourMeansNoMinimumPower() {
        Filter start = filter();
        // 3 turns into PowerRule(0) while 4 is kept as 4, so 4 is the lowest value kept as a
        // minimum.
        assertEquals(new PowerRule(0), new LevelUpdater(3).invoke(start).power);
        assertEquals(new PowerRule(4), new LevelUpdater(4).invoke(start).power);
        Filter fast = new LevelUpdater(50).invoke(start);
        // Values above the threshold pass through unchanged: 50 stays 50.
        assertEquals(new PowerRule(50), fast.power);
        assertSame(start.types, fast.types);
        assertSame(start.available, fast.available);
        assertSame(start.supportTnmCard, fast.supportTnmCard);
        assertSame(start.supportStartStop, fast.supportStartStop);
    }

    @Test
    public void onOffRulesEachSetTheirOwnRule() {
        Filter start = filter();
        // ConnectorCopier sets available, DisabledUpdater sets supportTnmCard, and EnabledUpdater
        // sets supportStartStop; each leaves the other two off.
        Filter available = new ConnectorCopier(true).invoke(start);
        assertTrue(available.available.enabled);
        assertFalse(available.supportTnmCard.enabled);
        assertFalse(available.supportStartStop.enabled);
        assertSame(start.power, available.power);

        Filter card = new DisabledUpdater(true).invoke(start);
        assertTrue(card.supportTnmCard.enabled);
        assertFalse(card.available.enabled);
        assertFalse(card.supportStartStop.enabled);

        Filter startStop = new EnabledUpdater(true).invoke(start);
        assertTrue(startStop.supportStartStop.enabled);
        assertFalse(startStop.supportTnmCard.enabled);
        assertFalse(startStop.available.enabled);
        assertSame(start.types, startStop.types);

        // The updater sets the value it is given rather than toggling: false on a filter where the
        // rule is on turns it off.
        assertFalse(new EnabledUpdater(false).invoke(startStop).supportStartStop.enabled);
    }
}
