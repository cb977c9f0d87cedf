/*
 * Wraps each schedules state in Required.Present, so this mapper never produces any other Required
 * case.
 */
package app.repository;

import app.ble.uuid.CharacteristicNames;
import app.optional.Required;
import io.reactivex.functions.Function;

public final class ResultWrapper<T, R> implements Function<CharacteristicNames.SchedulesService.SchedulesState, Required<? extends CharacteristicNames.SchedulesService.SchedulesState>> {
    public static final ResultWrapper INSTANCE = new ResultWrapper<>();

    @Override
    public Required<CharacteristicNames.SchedulesService.SchedulesState> apply(CharacteristicNames.SchedulesService.SchedulesState schedulesState) {
        return new Required.Present<>(schedulesState);
    }
}
