/*
 * Contract for a source that streams CheckState values as an Observable.
 */
package app.account;

import app.charging.session.CheckState;
import io.reactivex.Observable;

public interface UserInfoStream {
    Observable<CheckState> stream();
}
