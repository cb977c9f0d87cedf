package app.error2;

import androidx.lifecycle.LiveData;

/**
 * Adapts LiveData to a Reactive Streams publisher that honours backpressure.
 */
public final class LiveDataPublisher<T> implements b2.b.a<T> {
    public final LiveData<T> liveData;

    /**
     * Its fields other than cancelled are touched only on the main thread, through the runnables
     * below.
     */
    public static final class LiveDataSubscription<T> implements b2.b.c, q1.q.r<T> {
        public volatile boolean cancelled;
        public boolean observing;
        /**
         * Keeps only the latest value that arrived without demand; older ones are dropped.
         */
        public T pending;
        public long requested;
        public final LiveData<T> liveData;
        public final b2.b.b<? super T> subscriber;

        public LiveDataSubscription(b2.b.b<? super T> subscriber, LiveData<T> liveData) {
            this.subscriber = subscriber;
            this.liveData = liveData;
        }

        @Override // b2.b.c
        public void cancel() {
            if (this.cancelled) {
                return;
            }
            this.cancelled = true;
            q1.c.a.a.a executor = q1.c.a.a.a.d();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (observing) {
                        liveData.j(LiveDataSubscription.this);
                        observing = false;
                    }
                    pending = null;
                }
            };
            // Runs at once on the main thread; otherwise it is posted, since observer changes need
            // the main thread.
            if (executor.b()) {
                runnable.run();
            } else {
                executor.c(runnable);
            }
        }

        @Override // b2.b.c
        public void d(final long n) {
            if (this.cancelled) {
                return;
            }
            q1.c.a.a.a executor = q1.c.a.a.a.d();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (cancelled) {
                        return;
                    }
                    // A request of zero or less cancels the subscription and signals an error.
                    if (n <= 0) {
                        cancelled = true;
                        if (observing) {
                            liveData.j(LiveDataSubscription.this);
                            observing = false;
                        }
                        pending = null;
                        subscriber.b(new IllegalArgumentException("Non-positive request"));
                        return;
                    }
                    long current = requested;
                    // Saturates at Long.MAX_VALUE when the sum overflows.
                    requested = current + n >= current ? current + n : Long.MAX_VALUE;
                    if (!observing) {
                        observing = true;
                        // The first request starts observing; LiveData may then deliver its
                        // current value at once.
                        liveData.f(LiveDataSubscription.this);
                    } else {
                        T pendingValue = pending;
                        if (pendingValue != null) {
                            e(pendingValue);
                            pending = null;
                        }
                    }
                }
            };
            if (executor.b()) {
                runnable.run();
            } else {
                executor.c(runnable);
            }
        }

        @Override // q1.q.r
        public void e(T value) {
            if (this.cancelled) {
                return;
            }
            if (requested > 0) {
                this.pending = null;
                this.subscriber.e(value);
                long j = requested;
                // Long.MAX_VALUE means unbounded, so it is never decremented.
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

    @Override // b2.b.a
    public void c(b2.b.b<? super T> subscriber) {
        subscriber.f(new LiveDataSubscription<>(subscriber, this.liveData));
    }
}
