/*
 * Fetches images for the Fresco pipeline over OkHttp and records timings for each request. fetch
 * builds a GET request with no-store cache control and registers a CallCanceller on the producer
 * context, so pipeline cancellation reaches the call. It then enqueues the call with a
 * ResponseCallback that reports to the pipeline callback. FetchState carries submit, start and end
 * times: fetch sets the submit time, onFetchCompletion sets the end time, and getExtraMap turns
 * them into durations. The executor is the OkHttp dispatcher's, which CallCanceller also uses.
 */
package app.image;

import android.net.Uri;
import android.os.SystemClock;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.ProducerContext;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ImageFetcher extends BaseNetworkFetcher<ImageFetcher.FetchState> {
    public Executor executor;
    public final OkHttpClient source;

    public static class FetchState extends com.facebook.imagepipeline.producers.FetchState {
        public long submitTime;
        public long fetchStartTime;
        public long fetchEndTime;

        public FetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
            super(consumer, context);
        }
    }

    public ImageFetcher(OkHttpClient client) {
        this.source = client;
        // This is the dispatcher's executor, which also runs cancellations that CallCanceller
        // hands off from the main thread.
        this.executor = client.dispatcher().executorService();
    }

    // Reports a failed call as cancelled when the call itself was cancelled.
    public static void handleException(ImageFetcher fetcher, Call call, Exception exception, NetworkFetcher.Callback callback) {
        if (call.isCanceled()) {
            callback.onCancellation();
        } else {
            callback.onFailure(exception);
        }
    }

    @Override
    public FetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
        return new FetchState(consumer, context);
    }

    @Override
    public void fetch(FetchState state, NetworkFetcher.Callback callback) {
        FetchState fetchState = state;
        // Submit time starts the queue and total timings reported in getExtraMap.
        fetchState.submitTime = SystemClock.elapsedRealtime();
        Uri uri = fetchState.getUri();
        Request.Builder requestBuilder = new Request.Builder();
        CacheControl.Builder cacheBuilder = new CacheControl.Builder();
        // Images are not kept in OkHttp's cache; Fresco caches them itself.
        cacheBuilder.noStore();
        Request.Builder builder = requestBuilder.cacheControl(cacheBuilder.build());
        builder.url(uri.toString());
        builder.get();
        Request request = builder.build();
        Call call = this.source.newCall(request);
        // The canceller is registered before the call is enqueued, so a cancellation of the
        // producer context can reach the call while it runs.
        fetchState.getContext().addCallbacks(new CallCanceller(this, call));
        ResponseCallback responseCallback = new ResponseCallback(this, fetchState, callback);
        call.enqueue(responseCallback);
    }

    @Override
    public void onFetchCompletion(FetchState state, int byteSize) {
        // The end time feeds both fetch_time and total_time in getExtraMap.
        state.fetchEndTime = SystemClock.elapsedRealtime();
    }

    @Override
    public Map<String, String> getExtraMap(FetchState state, int byteSize) {
        FetchState fetchState = state;
        HashMap<String, String> hashMap = new HashMap<>(4);
        // All times come from elapsedRealtime in milliseconds. For example, submit 1000, start
        // 1040 and end 1250 give queue_time 40, fetch_time 210 and total_time 250.
        hashMap.put("queue_time", Long.toString(fetchState.fetchStartTime - fetchState.submitTime));
        hashMap.put("fetch_time", Long.toString(fetchState.fetchEndTime - fetchState.fetchStartTime));
        hashMap.put("total_time", Long.toString(fetchState.fetchEndTime - fetchState.submitTime));
        hashMap.put("image_size", Integer.toString(byteSize));
        return hashMap;
    }
}
