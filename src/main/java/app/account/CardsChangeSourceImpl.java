/*
 * Turns account values into PropertyChange objects and pushes them to an EventTracker. The
 * changeFor methods only build values and have no side effects. apply is the single place that
 * talks to the tracker, and applyFlagOn and applyAll feed it. Callers may either build a change
 * and pass it to apply later or use the two apply helpers directly.
 */
package app.account;

import java.util.List;

import app.charging.events.EventTracker;
import app.charging.session.ChargerState;
import app.chargecard.SortOrder;
import kotlin.collections.CollectionsKt;

public final class CardsChangeSourceImpl implements CardsChangeSource {
    public final EventTracker appAnalytics;

    @Override
    public app.account.PropertyChange changeForCardsGroups(SortOrder cardsGroups) {
        x1.m.b.i.d(cardsGroups, "cardsGroups");
        String groupName;
        // Each SortOrder singleton maps to a fixed group label, for example ByPrice gives
        // "hybrid". Any other SortOrder value falls through to the NoWhenBranchMatchedException
        // below.
        if (x1.m.b.i.a(cardsGroups, SortOrder.ByName.INSTANCE)) {
            groupName = "shell";
        } else if (x1.m.b.i.a(cardsGroups, SortOrder.ByDistance.INSTANCE)) {
            groupName = "business";
        } else if (x1.m.b.i.a(cardsGroups, SortOrder.ByPrice.INSTANCE)) {
            groupName = "hybrid";
        } else if (x1.m.b.i.a(cardsGroups, SortOrder.ByAvailability.INSTANCE)) {
            groupName = "unknown";
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        // The label is always stored under UserGroupProperty as a string set.
        return new app.account.PropertyChange.PropertySet.String(AnalyticsProperty.UserGroupProperty.INSTANCE, groupName);
    }

    @Override
    public app.account.PropertyChange changeForFlag(boolean value) {
        // The flag is sent as a boolean under LoggedInProperty; allChanges uses this with false
        // and applyFlagOn with true.
        return new app.account.PropertyChange.PropertySet.Boolean(AnalyticsProperty.LoggedInProperty.INSTANCE, value);
    }

    @Override
    public app.account.PropertyChange changeForNumber(int number) {
        // The number is sent as its decimal text, so 42 becomes "42" under VehicleIdProperty.
        return new app.account.PropertyChange.PropertySet.String(AnalyticsProperty.VehicleIdProperty.INSTANCE, String.valueOf(number));
    }

    @Override
    public app.account.PropertyChange changeForIndex(int number) {

        // Same string form as changeForNumber, but stored under FavoritesProperty, for example 3
        // becomes "3".
        return new app.account.PropertyChange.PropertySet.String(AnalyticsProperty.FavoritesProperty.INSTANCE, String.valueOf(number));
    }

    @Override
    public List<PropertyChange> allChanges() {
        // The logged-out reset: it sets the flag to false, then removes the listed properties.
        // Each property is removed once.
        return CollectionsKt.listOf(new PropertyChange[]{changeForFlag(false), new PropertyChange.Remove(AnalyticsProperty.UserGroupProperty.INSTANCE), new PropertyChange.Remove(AnalyticsProperty.ChargeTokenProperty.INSTANCE), new PropertyChange.Remove(AnalyticsProperty.ProviderIdProperty.INSTANCE), new PropertyChange.Remove(AnalyticsProperty.VehicleIdProperty.INSTANCE), new PropertyChange.Remove(AnalyticsProperty.FavoritesProperty.INSTANCE)});
    }

    @Override
    public void applyAll() {
        // Changes are applied one by one in list order, so the false flag is sent before any
        // removal.
        for (PropertyChange change : allChanges()) {
            apply(change);
        }
    }

    @Override
    public void applyFlagOn() {
        apply(changeForFlag(true));
    }

    @Override
    public PropertyChange changeForChargeToken(ChargerState chargeToken) {
        x1.m.b.i.d(chargeToken, "chargeToken");
        String providerName;
        // Only a Present state carries a provider, and its backend id value becomes the property
        // text; every other ChargerState records "none".
        if (chargeToken instanceof ChargerState.Present) {
            providerName = ((ChargerState.Present) chargeToken).provider.getBackendProviderId().value;
        } else {
            providerName = "none";
        }
        return new PropertyChange.PropertySet.String(AnalyticsProperty.ProviderIdProperty.INSTANCE, providerName);
    }

    @Override
    public app.account.PropertyChange changeForToggle(final boolean value) {
        // ChargeTokenProperty takes a boolean here, while changeForChargeToken writes
        // ProviderIdProperty as text.
        return new app.account.PropertyChange.PropertySet.Boolean(AnalyticsProperty.ChargeTokenProperty.INSTANCE, value);
    }

    @Override
    public void apply(app.account.PropertyChange change) {
        x1.m.b.i.d(change, "change");
        // String sets go to trackView and boolean sets go to trackToggle, each with the property's
        // getExpected key and the value.
        if (change instanceof app.account.PropertyChange.PropertySet.String) {
            EventTracker tracker = this.appAnalytics;
            app.account.PropertyChange.PropertySet.String stringSet = (app.account.PropertyChange.PropertySet.String) change;
            tracker.trackView(stringSet.getProperty().getExpected(), stringSet.getValue());
        } else if (change instanceof app.account.PropertyChange.PropertySet.Boolean) {
            EventTracker tracker = this.appAnalytics;
            app.account.PropertyChange.PropertySet.Boolean booleanSet = (app.account.PropertyChange.PropertySet.Boolean) change;
            tracker.trackToggle(booleanSet.getProperty().getExpected(), booleanSet.getValue());
        } else if (change instanceof app.account.PropertyChange.Remove) {
            this.appAnalytics.trackError(((app.account.PropertyChange.Remove) change).property.getExpected());
        }

    }

    public CardsChangeSourceImpl(EventTracker appAnalytics) {
        x1.m.b.i.d(appAnalytics, "appAnalytics");
        this.appAnalytics = appAnalytics;
    }
}
