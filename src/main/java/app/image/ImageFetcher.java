package app.image;

import android.net.Uri;
import android.os.SystemClock;

import g.h.h.n.c;
import g.h.h.n.h0$a;
import g.h.h.n.i0;
import g.h.h.n.k;
import g.h.h.n.s0;
import g.h.h.n.u;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import z1.a0;
import z1.d;
import z1.e;
import z1.x;
import z1.z;

public class ImageFetcher extends c {
    public Executor executor;
    public final x source;

    /**
     * Per-request state carrying the three timestamps used for the timing map.
     */
    public static class FetchState extends u {
        public long submitTime;
        public long fetchStartTime;
        public long fetchEndTime;

        public FetchState(k<g.h.h.i.c> consumer, s0 context) {
            super(consumer, context);
        }
    }

    public ImageFetcher(x client) {
        this.source = client;
        this.executor = client.a_5.a();
    }

    // Reports a failed call as cancelled when the call itself was cancelled.
    public static void handleException(ImageFetcher fetcher, e call, Exception exception, i0.a callback) {
        // The call's own flag decides between the callback's cancel path and its failure path, so
        // a cancelled call is never reported as an error.
        if (((z) call).b.e) {
            ((h0$a) callback).a();
        } else {
            ((h0$a) callback).b(exception);
        }
    }

    @Override
    public u c(k consumer, s0 context) {
        return new FetchState(consumer, context);
    }

    @Override
    public void b(u state, i0.a callback) {
        FetchState fetchState = (FetchState) state;
        // Submit time starts the queue and total timings reported in d.
        fetchState.submitTime = SystemClock.elapsedRealtime();
        Uri uri = fetchState.b.e().b_5;
        a0.a requestBuilder = new a0.a();
        d.a cacheBuilder = new d.a();
        // Sets a flag on the cache settings before they are built into the request.
        cacheBuilder.b = true;
        a0.a builder = requestBuilder.b(new d(cacheBuilder));
        builder.f(uri.toString());
        builder.e("GET", null);
        a0 request = builder.a();
        e call = this.source.a(request);
        // Registers a canceller on the state so a cancelled request also cancels this call.
        fetchState.b.f(new CallCanceller(this, call));
        ResponseCallback responseCallback = new ResponseCallback(this, fetchState, callback);
        ((z) call).a(responseCallback);
    }

    @Override
    public void a(u state, int byteSize) {
        ((FetchState) state).fetchEndTime = SystemClock.elapsedRealtime();
    }

    @Override
    public Map d(u state, int byteSize) {
        FetchState fetchState = (FetchState) state;
        HashMap hashMap = new HashMap<>(4);
        // Each value is a difference of elapsedRealtime readings in milliseconds; with submit 100,
        // start 130 and end 400, queue is 30, fetch 270 and total 300.
        hashMap.put("queue_time", Long.toString(fetchState.fetchStartTime - fetchState.submitTime));
        hashMap.put("fetch_time", Long.toString(fetchState.fetchEndTime - fetchState.fetchStartTime));
        hashMap.put("total_time", Long.toString(fetchState.fetchEndTime - fetchState.submitTime));
        hashMap.put("image_size", Integer.toString(byteSize));
        return hashMap;
    }
}
