package app.repository;

import app.optional.Required;

/**
 * Maps any result, present or not, to an accepted stop: the charge is finishing.
 */
public final class OptionalAckMapper<T, R> implements v1.c.h0.k<Required<?>, ActiveSessionRepositoryImpl.ChargingStateResult> {
    public static final OptionalAckMapper INSTANCE = new OptionalAckMapper<>();

    @Override
    public ActiveSessionRepositoryImpl.ChargingStateResult apply(Required<?> required) {
        return ActiveSessionRepositoryImpl.ChargingStateResult.ChargingResult.UnknownValueResult.Finishing.INSTANCE;
    }
}
