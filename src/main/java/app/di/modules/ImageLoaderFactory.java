/*
 * Builds an image pipeline configuration for the Application whose network fetcher is an
 * OkHttpNetworkFetcher over the OkHttpClient from clientProvider. Image downloads therefore go
 * through that client with its timeouts and interceptors. Each get() call builds a new
 * ImagePipelineConfig.
 */
package app.di.modules;

import android.app.Application;

import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

public final class ImageLoaderFactory implements w1.a.a {
    public final w1.a.a<Application> applicationProvider;

    public final w1.a.a<okhttp3.OkHttpClient> clientProvider;

    public ImageLoaderFactory(w1.a.a<Application> applicationProvider,
            w1.a.a<okhttp3.OkHttpClient> clientProvider) {
        this.applicationProvider = applicationProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Object get() {
        Application application = applicationProvider.get();
        okhttp3.OkHttpClient client = clientProvider.get();
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(application);
        builder.setNetworkFetcher(new OkHttpNetworkFetcher(client));
        return builder.build();
    }
}
