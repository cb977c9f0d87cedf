/*
 * Pairs a stream of LocationBase values with a caller-supplied long timestamp. Both are fixed at
 * construction.
 */
package app.charging.model;

import io.reactivex.Observable;

import x1.m.b.i;

public final class TimedStream {
    public final long timestamp;
    public final Observable<LocationBase> stream;

    public TimedStream(long l, Observable<LocationBase> observable) {
        i.d(observable, "stream");
        this.timestamp = l;
        this.stream = observable;
    }
}
