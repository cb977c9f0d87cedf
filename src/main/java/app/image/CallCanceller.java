package app.image;

import android.os.Looper;

import g.h.h.n.e;

import z1.z;

public class CallCanceller extends e {
    public final z1.e call;
    public final ImageFetcher fetcher;

    public CallCanceller(ImageFetcher imageFetcher, z1.e call) {
        this.fetcher = imageFetcher;
        this.call = call;
    }

    /**
     * Cancelling off the main thread runs right away; on the main thread it is handed to the
     * fetcher's executor so the main thread does not do that work.
     */
    @Override
    public void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ((z) this.call).cancel();
        } else {
            // On the main thread the call is cancelled through the fetcher's executor.
            this.fetcher.executor.execute(new Runnable() {
                @Override
                public void run() {
                    ((z) CallCanceller.this.call).cancel();
                }
            });
        }
    }
}
