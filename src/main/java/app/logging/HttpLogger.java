package app.logging;

import com.brinobex.dev.ILogger;

import app.load.response.StrictFlags;
import app.ext.common.CommonExtensionsKt;

public class HttpLogger implements z1.l0.a.b {
    public static final ILogger LOGGER = CommonExtensionsKt.logger;

    @Override
    public void a(String str) {
        // Messages are logged only while the strict flag is on, otherwise dropped.
        if (StrictFlags.enabled) {
            LOGGER.debug("HttpLogger", str);
        }
    }
}
