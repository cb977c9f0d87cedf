/*
 * Bridges the file write's Flowable items into the progress BehaviorSubject, forwarding items,
 * completion and errors unchanged.
 */
package app.firmware.update;

import app.optional.Required;

public final class UploadObserver extends io.reactivex.subscribers.DisposableSubscriber {

    public final io.reactivex.subjects.BehaviorSubject delegate;

    /**
     * Number of further items requested from the write on each item received.
     */
    public final long seconds = 10;

    public UploadObserver(io.reactivex.subjects.BehaviorSubject delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onComplete() {
        this.delegate.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        x1.m.b.i.d(e, "t");
        this.delegate.onError(e);
    }

    @Override
    public void onNext(Object o) {
        Required required = (Required) o;
        x1.m.b.i.d(required, "t");
        long seconds = this.seconds;
        // asks the upstream for the next items before forwarding this one
        request(seconds);
        this.delegate.onNext(required);
    }
}
