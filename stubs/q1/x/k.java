// Stand-in for androidx.room.RxRoom (room-rxjava2), which is not served at Room 2.2.5: the DAOs'
// observable queries. Only the member the DAOs call.
package q1.x;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;
import java.util.concurrent.Callable;

public final class k {
    private k() {
    }

    /**
     * RxRoom.createFlowable(db, inTransaction, tableNames, callable): runs the query on the database's
     * query (or transaction) executor when subscribed, and again each time one of the tables changes.
     * A query that yields null emits nothing.
     */
    public static <T> Flowable<T> a(final RoomDatabase database, boolean inTransaction, final String[] tableNames,
            Callable<T> callable) {
        Scheduler scheduler = Schedulers.from(inTransaction ? database.getTransactionExecutor()
                : database.getQueryExecutor());
        final Maybe<T> maybe = Maybe.fromCallable(callable);
        Flowable<Object> changes = Flowable.create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    if (!emitter.isCancelled()) {
                        // RxRoom emits a fixed marker object here and in the first emission
                        // instead of table names; flatMapMaybe drops the value, so the result is
                        // the same.
                        emitter.onNext(tables);
                    }
                }
            };
            if (!emitter.isCancelled()) {
                database.getInvalidationTracker().addObserver(observer);
                emitter.setDisposable(Disposables.fromAction(
                        () -> database.getInvalidationTracker().removeObserver(observer)));
            }
            if (!emitter.isCancelled()) {
                emitter.onNext(tableNames);
            }
        }, BackpressureStrategy.LATEST);
        return changes.subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(scheduler)
                .flatMapMaybe(change -> maybe);
    }
}
