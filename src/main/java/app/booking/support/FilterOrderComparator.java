/*
 * Orders connector groups for display from a VehicleFilter. It gathers the connector types of the
 * filter's selected type rules and checks whether each group's connector socket id is among them.
 */
package app.booking.support;

import app.charging.model.ConnectorsGroup;
import app.charging.session.TypeRule;
import app.vehicle.VehicleFilter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FilterOrderComparator<T> implements Comparator<ConnectorsGroup> {
    public final VehicleFilter filter;

    public FilterOrderComparator(VehicleFilter filter) {
        this.filter = filter;
    }

    // groups of a selected connector type come first, then those with more connectors in status 1
    @Override
    public int compare(ConnectorsGroup a, ConnectorsGroup b) {
        ConnectorsGroup a2 = a;
        ConnectorsGroup b2 = b;
        TypeRule[] types = this.filter.getTypes().items;
        // The selected types are rebuilt on every comparison.
        List<TypeRule> selectedRules = new ArrayList<>();
        for (TypeRule it : types) {
            if (it.selected) {
                selectedRules.add(it);
            }
        }
        List selectedTypes = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedRules, 10));
        for (TypeRule it2 : selectedRules) {
            selectedTypes.add(it2.connectorType);
        }
        // contains relies on equals, so socketId and the rules' connectorType must be values of
        // the same type to match.
        boolean a3 = selectedTypes.contains(a2.connector.socketId);
        boolean b3 = selectedTypes.contains(b2.connector.socketId);
        int aCount = a2.countStatus(1);
        int bCount = b2.countStatus(1);
        if (a3) {
            if (!b3) {
                return -1;
            }
            // Negating the comparison sorts counts in descending order: counts 3 and 1 give
            // compare 1, times -1 gives -1, so a comes first.
            return Intrinsics.compare(aCount, bCount) * -1;
        } else if (b3) {
            return 1;
        } else {
            return Intrinsics.compare(aCount, bCount) * -1;
        }
    }
}
