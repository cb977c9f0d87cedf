package app.repository;

import app.optional.Required;
import common.ble.CommandResult;

/**
 * Maps any result to the empty outcome, dropping its value.
 */
public final class OptionalEmptyMapper<T, R> implements v1.c.h0.k<Required<?>, CommandResult.Outcome.Empty> {
    public static final OptionalEmptyMapper INSTANCE = new OptionalEmptyMapper<>();

    @Override
    public CommandResult.Outcome.Empty apply(Required<?> required) {
        return CommandResult.Outcome.Empty.INSTANCE;
    }
}
