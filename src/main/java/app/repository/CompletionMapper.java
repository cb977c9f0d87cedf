/*
 * Maps every ScheduleResult to the StoreResult.Stored singleton and discards its content. Any
 * schedule result therefore counts as stored, and an input of another type fails the cast.
 */
package app.repository;

import app.chargepoint.usecase.ScheduleSource.ScheduleResult;
import app.chargepoint.usecase.Storer.StoreResult;
import io.reactivex.functions.Function;

import x1.m.b.i;

public final class CompletionMapper<T, R> implements Function {
    public static final CompletionMapper INSTANCE = new CompletionMapper<>();

    @Override
    public Object apply(Object o) {
        i.d((ScheduleResult) o, "it");
        return StoreResult.Stored.INSTANCE;
    }
}
