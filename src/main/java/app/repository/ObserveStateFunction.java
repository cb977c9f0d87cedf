/*
 * For each DataRepository event, produces a Single that takes the first item from the observed
 * state stream merged with a one-off load of the latest entry from the repository. Whichever
 * source emits first supplies the value. The Single errors if the merged stream completes without
 * emitting.
 */
package app.repository;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Objects;

import app.optional.Required;
import core.data.DataRepository;
import core.model.Entry;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ObserveStateFunction extends Lambda<Single<Required<? extends Entry.Value>>> implements Function1<DataRepository.Event, Single<Required<? extends Entry.Value>>> {
    public final DataRepository repository;
    public final Observable observeState;

    @Override
    public Single<Required<? extends Entry.Value>> invoke(DataRepository.Event event) {
        Intrinsics.checkParameterIsNotNull(event, "it");
        Observable observable = this.observeState;
        DataRepository repository = this.repository;
        Entry entry = Entry.DEFAULT;
        // A new load is built for every event and is not shared between invocations.
        Single single = repository.load(Entry.LATEST, 1);
        Objects.requireNonNull(single);
        Single firstOrError = observable.mergeWith(new v1.c.i0.e.a.i<>(single)).firstOrError();
        Intrinsics.checkExpressionValueIsNotNull(firstOrError, "observeState.mergeWith(t\u2026          .firstOrError()");
        return firstOrError;
    }

    public ObserveStateFunction(DataRepository dataRepository, Observable observable) {
        // The arity of 1 matches the single event parameter of invoke.
        super(1);
        this.repository = dataRepository;
        this.observeState = observable;
    }
}
