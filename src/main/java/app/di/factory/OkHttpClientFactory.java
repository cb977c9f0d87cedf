/*
 * Prepares the OkHttp client builder for app traffic. get() first asks Play services'
 * ProviderInstaller to update the security provider. It then sets a 15-second connect timeout and
 * a 30-second read timeout, installs a TLS 1.2 socket factory below API 22, and adds the
 * ThreadCheckInterceptor followed by a UserAgentInterceptor. Failures along the way are caught and
 * logged only when StrictFlags.enabled, which AppGraph sets for non-release builds. The method
 * returns the OkHttpClient.Builder itself rather than a built client, with whatever steps
 * succeeded.
 */
package app.di.factory;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import app.load.response.StrictFlags;
import app.network.convert.Tls12SocketFactory;
import app.error2.ThreadCheckInterceptor;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.Lazy;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements w1.a.a {
    public final HttpModule2 module;

    public final w1.a.a<Application> applicationProvider;

    public final w1.a.a<ThreadCheckInterceptor> checkThreadProvider;

    public OkHttpClientFactory(HttpModule2 module,
            w1.a.a<Application> applicationProvider,
            w1.a.a<ThreadCheckInterceptor> checkThreadProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.checkThreadProvider = checkThreadProvider;
    }

    @Override
    public Object get() {
        Application application = applicationProvider.get();
        ThreadCheckInterceptor checkThread = checkThreadProvider.get();
        try {
            if (false) {
                throw (GooglePlayServicesRepairableException) null;
            }
            if (false) {
                throw (GooglePlayServicesNotAvailableException) null;
            }
            // installIfNeeded runs synchronously and throws the exceptions caught below when Play
            // services are missing or need user action.
            ProviderInstaller.installIfNeeded(application);
        } catch (GooglePlayServicesRepairableException repairable) {
            if (StrictFlags.enabled) {
                Log.e("installTls12", "GooglePlayServicesRepairableException", repairable);
            }
            // A repairable failure shows Play services' error notification for its status code in
            // every build; the method then carries on without the updated provider.
            GoogleApiAvailability.getInstance().showErrorNotification(application, repairable.getConnectionStatusCode());
        } catch (GooglePlayServicesNotAvailableException notAvailable) {
            if (StrictFlags.enabled) {
                Log.e("installTls12", "GooglePlayServicesNotAvailableException", notAvailable);
            }
        }
        Tls12SocketFactory tls12 = Tls12SocketFactory.INSTANCE;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(15L, unit);
        builder.readTimeout(30L, unit);
        // TLS 1.2 has to be enabled by hand before API 22
        if (Build.VERSION.SDK_INT < 22) {
            try {
                // A failure from here on, such as TLSv1.2 being unavailable or a null trust
                // manager, lands in the catch below and leaves the builder on its default socket
                // factory.
                SSLContext instance = SSLContext.getInstance("TLSv1.2");
                X509TrustManager[] managers = new X509TrustManager[1];
                Lazy trustManager = Tls12SocketFactory.trustManager;
                managers[0] = (X509TrustManager) trustManager.getValue();
                // The SSLContext gets only Tls12SocketFactory's trust manager, and that same
                // manager is passed to sslSocketFactory alongside the wrapping factory.
                instance.init(null, managers, null);
                SSLSocketFactory socketFactory = instance.getSocketFactory();
                Tls12SocketFactory factory = new Tls12SocketFactory(socketFactory);
                X509TrustManager value = (X509TrustManager) trustManager.getValue();
                Objects.requireNonNull(value, "trustManager == null");
                builder.sslSocketFactory(factory, value);
            } catch (Exception e) {
                if (StrictFlags.enabled) {
                    Lazy trustManager = Tls12SocketFactory.trustManager;
                    Log.e("Tls12SocketFactory", "Error while setting TLS 1.2 compatibility", e);
                }
            }
        }
        // Interceptors run in the order added, so ThreadCheckInterceptor sees each request before
        // the User-Agent header is replaced.
        builder.addInterceptor(checkThread);
        try {
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            // The header value is the app's versionCode after android/; for example, versionCode
            // 412 gives android/412. Locale.US keeps the digits ASCII whatever the device locale.
            String userAgent = String.format(Locale.US, "android/%d",
                    Arrays.copyOf(new Object[]{Integer.valueOf(packageInfo.versionCode)}, 1));
            builder.addInterceptor(new UserAgentInterceptor(userAgent));
        } catch (PackageManager.NameNotFoundException e) {
            if (StrictFlags.enabled) {
                e.printStackTrace();
            }
        }
        return builder;
    }
}
