/*
 * OkHttp callback for one image fetch. onResponse passes a successful body's stream and length to
 * Fresco's NetworkFetcher callback and closes the body afterwards. Every failure path goes to
 * ImageFetcher.handleException, including an exception thrown by the callback itself.
 */
package app.image;

import android.os.SystemClock;

import com.facebook.imagepipeline.producers.NetworkFetcher;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Hands the body of an image response to Fresco's callback; an unsuccessful response, a failed
 * call or a failed read goes through ImageFetcher.handleException, so a cancelled call is
 * reported as cancelled rather than as an error.
 */
public final class ResponseCallback implements Callback {
    public final ImageFetcher fetcher;
    public final ImageFetcher.FetchState fetchState;
    public final NetworkFetcher.Callback callback;

    public ResponseCallback(ImageFetcher fetcher, ImageFetcher.FetchState fetchState, NetworkFetcher.Callback callback) {
        this.fetcher = fetcher;
        this.fetchState = fetchState;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The fetch time reported in getExtraMap starts when the response arrives.
        fetchState.fetchStartTime = SystemClock.elapsedRealtime();
        ResponseBody body = response.body();
        try {
            // A non-2xx status or a missing body fails the fetch; the error message holds the
            // response's string form.
            if (!response.isSuccessful() || body == null) {
                ImageFetcher.handleException(fetcher, call, new IOException("Unexpected HTTP code " + response), callback);
                return;
            }
            long contentLength = body.contentLength();
            // An unknown length is passed on as 0.
            callback.onResponse(body.byteStream(), contentLength < 0 ? 0 : (int) contentLength);
        } catch (Exception e) {
            ImageFetcher.handleException(fetcher, call, e, callback);
        } finally {
            if (body != null) {
                body.close();
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ImageFetcher.handleException(fetcher, call, e, callback);
    }
}
