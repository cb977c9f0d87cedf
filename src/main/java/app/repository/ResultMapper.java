/*
 * Turns a Required list into an ItemQuery result: Present becomes a Success carrying the list, and
 * Missing becomes the shared ItemsFailure instance.
 */
package app.repository;

import app.items.query.ItemQuery;
import app.optional.Required;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ResultMapper<T, R> implements Function {
    public final static ResultMapper INSTANCE = new ResultMapper<>();

    @Override
    public final Object apply(Object o) {
        Required it = (Required) o;
        if (it instanceof Required.Present) {
            return new ItemQuery.ItemsResult.Success((List) ((Required.Present) it).value);
        }
        if (Intrinsics.areEqual(it, Required.Missing.INSTANCE)) {
            return ItemQuery.ItemsResult.ItemsFailure.INSTANCE;
        }
        // Reached only by a Required subtype other than Present and Missing.
        throw new NoWhenBranchMatchedException();
    }
}
