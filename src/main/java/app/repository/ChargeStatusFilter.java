/*
 * Accepts a schedules state only when it is SET_SUCCESS, CLEAR_SUCCESS or ERROR; every other
 * value, null included, is rejected.
 */
package app.repository;

import app.ble.uuid.CharacteristicNames;
import io.reactivex.functions.Predicate;

public final class ChargeStatusFilter<T> implements Predicate<CharacteristicNames.SchedulesService.SchedulesState> {
    public static final ChargeStatusFilter INSTANCE = new ChargeStatusFilter<>();

    @Override
    public boolean test(CharacteristicNames.SchedulesService.SchedulesState schedulesState) {
        return schedulesState == CharacteristicNames.SchedulesService.SchedulesState.SET_SUCCESS || schedulesState == CharacteristicNames.SchedulesService.SchedulesState.CLEAR_SUCCESS || schedulesState == CharacteristicNames.SchedulesService.SchedulesState.ERROR;
    }
}
