package app.repository;

import app.optional.Required;
import io.reactivex.functions.Function;

/**
 * Maps any result to a rejected stop, dropping its value: the charger stays as it was.
 */
public final class OptionalEmptyMapper<T, R> implements Function<Required<?>, ActiveSessionRepositoryImpl.ChargingStateResult> {
    public static final OptionalEmptyMapper INSTANCE = new OptionalEmptyMapper<>();

    @Override
    public ActiveSessionRepositoryImpl.ChargingStateResult apply(Required<?> required) {
        return ActiveSessionRepositoryImpl.ChargingStateResult.ChargingResult.Idle.INSTANCE;
    }
}
