/*
 * Runs ChargingStateMapper.INSTANCE through two helpers. One wraps a raw status text in
 * Required.Present; the other passes any Required as it is, so the missing case can be fed in.
 * Each result comes from blockingGet, so the mapper must give exactly one value per input or fail.
 */
package app.repository;

import static org.junit.Assert.assertEquals;

import app.chargepoint.usecase.Flow.FlowState;
import app.optional.Required;

import org.junit.Test;

/**
 * The home charger's start/stop button follows ChargingStateMapper: the OCPP status of the
 * connector read over Bluetooth becomes a flow state, with both "Preparing" and "Available" meaning
 * ready to start, both "Charging" and "Finishing" meaning started, the two suspended states kept
 * apart, an unknown text kept as it came, and an unreadable value reported as such.
 */
public class ChargingStateMapperTest {

    private static FlowState map(Required<String> status) {
        // blockingGet waits for the single result and rethrows any error, so a mapper failure
        // fails the test.
        return ChargingStateMapper.INSTANCE.apply(status).blockingGet();
    }

    private static FlowState map(String status) {
        return map(new Required.Present<>(status));
    }

    @Test
    public void ocppStatusesMapToFlowStates() {
        assertEquals(FlowState.Running.Begun.INSTANCE, map("Preparing"));
        assertEquals(FlowState.Running.Begun.INSTANCE, map("Available"));
        // The mapped state's name is Paused.Resumed, even though the class comment reads it as
        // started; the test asserts the instance as it is named.
        assertEquals(FlowState.Running.Paused.Resumed.INSTANCE, map("Charging"));
        assertEquals(FlowState.Running.Paused.Resumed.INSTANCE, map("Finishing"));
        assertEquals(FlowState.Running.Stopped.Halted.INSTANCE, map("Unavailable"));
        assertEquals(FlowState.Running.Stopped.Finishing.Succeeded.INSTANCE, map("SuspendedEVSE"));
        assertEquals(FlowState.Running.Stopped.Finishing.Abandoned.INSTANCE, map("SuspendedEV"));
    }

    @Test
    public void unknownTextIsKeptAndUnreadableValueIsKnown() {
        // An unrecognized status becomes UnknownValue carrying the same text, compared by value.
        assertEquals(new FlowState.Keyed.UnknownValue("Faulted"), map("Faulted"));
        // A missing status maps to Keyed.Known, not to UnknownValue.
        assertEquals(FlowState.Keyed.Known.INSTANCE, map(Required.Missing.INSTANCE));
    }
}
