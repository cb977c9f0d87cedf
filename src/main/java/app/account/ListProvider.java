/*
 * Contract that, when invoked, returns an Observable of Model lists.
 */
package app.account;

import app.charging.session.Model;
import io.reactivex.Observable;

import java.util.List;

public interface ListProvider {
    Observable<List<Model>> invoke();
}
