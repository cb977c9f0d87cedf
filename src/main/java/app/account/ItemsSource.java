/*
 * Contract that streams lists of EventStream values for a given long argument.
 */
package app.account;

import app.charging.session.EventStream;
import io.reactivex.Observable;

import java.util.List;

public interface ItemsSource {
  Observable<List<EventStream>> stream(long n);
}
