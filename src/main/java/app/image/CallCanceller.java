/*
 * Cancels an OkHttp call when the image pipeline requests cancellation of the fetch it belongs to.
 * Off the main thread the call is cancelled directly; on the main thread the cancel is handed to
 * the fetcher's executor.
 */
package app.image;

import android.os.Looper;

import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;

import okhttp3.Call;

public class CallCanceller extends BaseProducerContextCallbacks {
    public final Call call;
    public final ImageFetcher fetcher;

    public CallCanceller(ImageFetcher imageFetcher, Call call) {
        this.fetcher = imageFetcher;
        this.call = call;
    }

    @Override
    public void onCancellationRequested() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.call.cancel();
        } else {
            // On the main thread the call is cancelled through the fetcher's executor.
            this.fetcher.executor.execute(new Runnable() {
                @Override
                public void run() {
                    CallCanceller.this.call.cancel();
                }
            });
        }
    }
}
