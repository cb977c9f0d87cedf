package app.repository;

import app.optional.Required;
import common.ble.CommandResult;

/**
 * Maps any result, present or not, to an acknowledgement.
 */
public final class OptionalAckMapper<T, R> implements v1.c.h0.k<Required<?>, CommandResult.Ack> {
    public static final OptionalAckMapper INSTANCE = new OptionalAckMapper<>();

    @Override
    public CommandResult.Ack apply(Required<?> required) {
        return CommandResult.Ack.INSTANCE;
    }
}
