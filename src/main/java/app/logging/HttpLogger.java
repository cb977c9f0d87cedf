/*
 * Forwards OkHttp logging-interceptor lines to the shared app logger at debug level, tagged
 * "HttpLogger", only while StrictFlags.enabled is set; otherwise each line is dropped.
 */
package app.logging;

import com.brinobex.dev.ILogger;

import app.load.response.StrictFlags;
import app.ext.common.CommonExtensionsKt;

public class HttpLogger implements okhttp3.logging.HttpLoggingInterceptor.Logger {
    public static final ILogger LOGGER = CommonExtensionsKt.logger;

    @Override
    public void log(String str) {
        if (StrictFlags.enabled) {
            LOGGER.debug("HttpLogger", str);
        }
    }
}
