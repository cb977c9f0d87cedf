/*
 * Pairs a numeric id with an RxJava Observable of charge-point states; only the stream argument
 * goes through i.d.
 */
package app.charging.session;

import io.reactivex.Observable;
import x1.m.b.i;

public final class EventStream {
	public final long id;

	public final Observable<ChargePointState> stream;

	public EventStream(long id, Observable<ChargePointState> stream) {
		i.d(stream, "stream");
		this.id = id;
		this.stream = stream;
	}
}
