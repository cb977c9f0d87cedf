/*
 * Adapts a LiveData into a Reactive Streams Publisher with backpressure. Each subscribe gets its
 * own LiveDataSubscription, which starts observing on the first positive request and stops on
 * cancel. Work on observing, pending and requested runs on the main thread, either directly or
 * posted through ArchTaskExecutor. While demand is zero, only the latest value is kept.
 */
package app.error2;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class LiveDataPublisher<T> implements Publisher<T> {
    public final LiveData<T> liveData;

    public static final class LiveDataSubscription<T> implements Subscription, Observer<T> {
        /**
         * Volatile because cancel and request read it on the calling thread before switching to
         * the main thread. The other fields are only touched on the main thread.
         */
        public volatile boolean cancelled;
        public boolean observing;
        public T pending;
        /**
         * Outstanding demand. Long.MAX_VALUE means unbounded and is never decremented.
         */
        public long requested;
        public final LiveData<T> liveData;
        public final Subscriber<? super T> subscriber;

        public LiveDataSubscription(Subscriber<? super T> subscriber, LiveData<T> liveData) {
            this.subscriber = subscriber;
            this.liveData = liveData;
        }

        @Override // org.reactivestreams.Subscription
        public void cancel() {
            // A second cancel does nothing. The observer is removed on the main thread, because
            // LiveData.removeObserver must run there.
            if (this.cancelled) {
                return;
            }
            this.cancelled = true;
            ArchTaskExecutor executor = ArchTaskExecutor.getInstance();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (observing) {
                        liveData.removeObserver(LiveDataSubscription.this);
                        observing = false;
                    }
                    pending = null;
                }
            };
            if (executor.isMainThread()) {
                runnable.run();
            } else {
                executor.postToMainThread(runnable);
            }
        }

        @Override // org.reactivestreams.Subscription
        public void request(final long n) {
            if (this.cancelled) {
                return;
            }
            ArchTaskExecutor executor = ArchTaskExecutor.getInstance();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (cancelled) {
                        return;
                    }
                    // A zero or negative request cancels the subscription and signals
                    // IllegalArgumentException to the subscriber.
                    if (n <= 0) {
                        cancelled = true;
                        if (observing) {
                            liveData.removeObserver(LiveDataSubscription.this);
                            observing = false;
                        }
                        pending = null;
                        subscriber.onError(new IllegalArgumentException("Non-positive request"));
                        return;
                    }
                    // For example, requested = Long.MAX_VALUE - 1 with n = 5 wraps to a negative
                    // sum below current, so requested becomes Long.MAX_VALUE. requested = 2 with n
                    // = 3 simply gives 5.
                    long current = requested;
                    // Saturates at Long.MAX_VALUE when the sum overflows.
                    requested = current + n >= current ? current + n : Long.MAX_VALUE;
                    // observeForever passes the LiveData's current value, if it has one, straight
                    // into onChanged.
                    if (!observing) {
                        observing = true;
                        liveData.observeForever(LiveDataSubscription.this);
                    } else {
                        // Later requests flush the value held while demand was zero. Trace:
                        // request(1), then A is emitted and requested drops to 0. B and then C
                        // arrive, leaving C in pending. request(2) emits C and leaves requested at
                        // 1.
                        T pendingValue = pending;
                        if (pendingValue != null) {
                            onChanged(pendingValue);
                            pending = null;
                        }
                    }
                }
            };
            if (executor.isMainThread()) {
                runnable.run();
            } else {
                executor.postToMainThread(runnable);
            }
        }

        @Override // androidx.lifecycle.Observer
        public void onChanged(T value) {
            if (this.cancelled) {
                return;
            }
            if (requested > 0) {
                this.pending = null;
                this.subscriber.onNext(value);
                long j = requested;
                if (j != Long.MAX_VALUE) {
                    this.requested = j - 1;
                }
            } else {
                this.pending = value;
            }
        }
    }

    public LiveDataPublisher(LiveData<T> liveData) {
        this.liveData = liveData;
    }

    @Override // org.reactivestreams.Publisher
    public void subscribe(Subscriber<? super T> subscriber) {
        subscriber.onSubscribe(new LiveDataSubscription<>(subscriber, this.liveData));
    }
}
