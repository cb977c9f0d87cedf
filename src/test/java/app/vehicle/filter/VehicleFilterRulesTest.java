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
import app.vehicle.VehicleFilter;

import org.junit.Test;

/**
 * The changes the charger filter screen makes to a filter: each one replaces a single rule and
 * keeps the others, and a filter loaded for an id is shown while one changed in the view is not
 * shown again.
 */
public class VehicleFilterRulesTest {

    private static Filter filter() {
        TypeRule[] types = {new TypeRule("Type1", false), new TypeRule("Type2", false), new TypeRule("Domestic", true)};
        return new Filter(new TwoStateRule(false), new PowerRule(11), new TypesRule(types), new TwoStateRule(false), new TwoStateRule(false));
    }

    @Test
    public void powerBelowFourMeansNoMinimumPower() {
        Filter start = filter();
        assertEquals(new PowerRule(0), new LevelUpdater(3).invoke(start).power);
        assertEquals(new PowerRule(4), new LevelUpdater(4).invoke(start).power);
        Filter fast = new LevelUpdater(50).invoke(start);
        assertEquals(new PowerRule(50), fast.power);
        assertSame(start.types, fast.types);
        assertSame(start.available, fast.available);
    }

    @Test
    public void connectorToggleReplacesOnlyThatConnectorAndLeavesTheOldFilterAlone() {
        Filter start = filter();
        Filter changed = new ItemUpdater("Type2", true).invoke(start);
        TypeRule[] items = changed.types.getItems();
        assertEquals(3, items.length);
        assertEquals(new TypeRule("Type1", false), items[0]);
        assertEquals(new TypeRule("Type2", true), items[1]);
        assertEquals(new TypeRule("Domestic", true), items[2]);
        assertFalse(start.types.getItems()[1].selected);
        assertSame(start.power, changed.power);
    }

    @Test(expected = NullPointerException.class)
    public void unknownConnectorIsRejected() {
        new ItemUpdater("Type3", true).invoke(filter());
    }

    @Test
    public void onOffRulesEachSetTheirOwnRule() {
        Filter start = filter();
        Filter available = new ConnectorCopier(true).invoke(start);
        assertTrue(available.available.enabled);
        assertFalse(available.supportTnmCard.enabled);
        assertFalse(available.supportStartStop.enabled);

        Filter card = new DisabledUpdater(true).invoke(start);
        assertTrue(card.supportTnmCard.enabled);
        assertFalse(card.available.enabled);

        Filter startStop = new EnabledUpdater(true).invoke(start);
        assertTrue(startStop.supportStartStop.enabled);
        assertFalse(startStop.supportTnmCard.enabled);
    }

    @Test
    public void loadedFilterKeepsItsIdAndIsShownButViewChangesAreNot() {
        VehicleFilter.Id id = new VehicleFilter.Id.ById(7L);
        ListPresenter.FilterResult request = new ListPresenter.FilterResult(id, null, true);
        Filter stored = filter();

        ListPresenter.FilterResult loaded = (ListPresenter.FilterResult) new FilterStateCopier<Filter, ListPresenter.FilterResult>(request).apply(stored);
        assertSame(id, loaded.id);
        assertSame(stored, loaded.filter);
        assertFalse(loaded.fromView);
        assertTrue(ActivePredicate.INSTANCE.test(loaded));
        assertFalse(ActivePredicate.INSTANCE.test(request));
    }
}
