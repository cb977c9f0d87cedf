package app.repository;

import app.optional.Required;
import io.reactivex.functions.Function;

/**
 * Maps any result, present or not, to an accepted stop: the charge is finishing.
 */
public final class OptionalAckMapper<T, R> implements Function<Required<?>, ActiveSessionRepositoryImpl.ChargingStateResult> {
    public static final OptionalAckMapper INSTANCE = new OptionalAckMapper<>();

    @Override
    public ActiveSessionRepositoryImpl.ChargingStateResult apply(Required<?> required) {
        return ActiveSessionRepositoryImpl.ChargingStateResult.ChargingResult.UnknownValueResult.Finishing.INSTANCE;
    }
}
