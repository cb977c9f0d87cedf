package app.account;

import app.charging.session.Result2;
import io.reactivex.Observable;
import v1.c.b;

/**
 * Update stream that can be cleared.
 */
public interface UpdatesSource {
    b clear();

    Observable<Result2> stream();
}
