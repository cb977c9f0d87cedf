/*
 * Contract exposing a Completable clear operation and a stream of Result2 values.
 */
package app.account;

import app.charging.session.Result2;
import io.reactivex.Observable;
import io.reactivex.Completable;

public interface UpdatesSource {
    Completable clear();

    Observable<Result2> stream();
}
