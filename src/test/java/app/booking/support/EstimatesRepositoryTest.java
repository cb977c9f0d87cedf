/*
 * Builds EstimatesRepository on a trampoline scheduler with fixed sources: any vehicle filter, the
 * given primary vehicle, a third source that never emits, and an estimate function that counts its
 * calls and always answers Unavailable. location wraps Evses in a ChargePointState.Detailed. The
 * tests check how getEstimates groups equal connectors across Evses, how the groups are ordered,
 * and that nothing is estimated without a vehicle.
 */
package app.booking.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.charging.model.ConnectorsGroup;
import app.charging.session.ChargePointState;
import app.charging.session.Connector;
import app.charging.session.Coordinate;
import app.charging.session.Estimate;
import app.charging.session.Evse;
import app.charging.session.Fee;
import app.charging.session.MyVehicle;
import app.charging.session.Plug;
import app.charging.session.RangeValues;
import app.map.bounds.MapState;
import app.optional.Optional;
import app.time.duration.Ampere;
import app.time.duration.Volt;
import app.vehicle.VehicleFilter;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/** Grouping of a location's connectors into estimate groups, their order, and the no-vehicle case. */
public class EstimatesRepositoryTest {
    /**
     * One connector instance per type, so grouping is tested on the same objects across Evses and
     * checked by identity.
     */
    private final Connector type2 = new Connector(new Plug("TYPE2", 1, new Volt(230), new Ampere(16)), Fee.Unpriced.INSTANCE);
    private final Connector ccs = new Connector(new Plug("CCS", 2, new Volt(400), new Ampere(32)), Fee.Waived.INSTANCE);
    /**
     * Lets the second test prove the estimate function was never called.
     */
    private final AtomicInteger estimateCalls = new AtomicInteger();

    private EstimatesRepository repository(Optional<MyVehicle> vehicle) {
        return new EstimatesRepository(Schedulers.trampoline(),
            () -> Observable.just((VehicleFilter) VehicleFilter.Any.INSTANCE),
            () -> Observable.just(vehicle),
            () -> Observable.never(),
            (connector, v, range) -> {
                estimateCalls.incrementAndGet();
                return Single.just((Estimate) Estimate.Unavailable.INSTANCE);
            });
    }

    private ChargePointState.Detailed location(Evse... evses) {
        return new ChargePointState.Detailed(1L, new Coordinate(52.0, 4.0), "Street 1", "Operator", "EXT-1", "",
            Arrays.asList(evses), Collections.emptyList(), 0L);
    }

    @Test
    public void equalConnectorsShareOneGroupHoldingEachEvseStatusAndGroupsWithMoreAvailableComeFirst() {
        // ccs sits in B (1) and C (1), type2 in A (0) and C (1); each group collects its Evses'
        // values in Evse order.
        ChargePointState.Detailed location = location(
            new Evse("A", false, true, 0, Collections.singletonList(type2)),
            new Evse("B", false, true, 1, Collections.singletonList(ccs)),
            new Evse("C", false, true, 1, Arrays.asList(ccs, type2)));

        // The raw cast lets the None singleton stand for an Optional of MyVehicle.
        List<ConnectorsGroup> groups = repository((Optional) Optional.None.INSTANCE)
            .getEstimates(location, Observable.never()).blockingGet();

        assertEquals(2, groups.size());
        // The ccs group, with two values of 1 against type2's one, comes first.
        assertSame(ccs, groups.get(0).connector);
        assertEquals(Arrays.asList(1, 1), groups.get(0).statuses);
        assertSame(type2, groups.get(1).connector);
        assertEquals(Arrays.asList(0, 1), groups.get(1).statuses);
        // A group's id is its connector's hashCode.
        assertEquals(type2.hashCode(), groups.get(1).id);
    }

    @Test
    public void withoutPrimaryVehicleTheEstimateIsPendingAndNothingIsRequested() {
        ChargePointState.Detailed location = location(new Evse("A", false, true, 1, Collections.singletonList(type2)));
        // A map state is emitted, yet with no primary vehicle the estimate stays pending.
        List<ConnectorsGroup> groups = repository((Optional) Optional.None.INSTANCE)
            .getEstimates(location, Observable.just(new MapState(new RangeValues(20, 80)))).blockingGet();

        // blockingFirst takes the group's first estimate emission.
        Estimate estimate = groups.get(0).estimatesStream.blockingFirst();

        assertSame(Estimate.Pending.INSTANCE, estimate);
        assertEquals(0, estimateCalls.get());
    }
}
