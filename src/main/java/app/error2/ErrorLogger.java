/*
 * Implements ILogger by writing directly to android.util.Log. Each method makes exactly one Log
 * call under the caller's tag, at the priority written in that method's body.
 */
package app.error2;

import android.util.Log;

import app.ext.common.CommonExtensionsKt;

import com.brinobex.dev.ILogger;
import io.reactivex.functions.Consumer;

public class ErrorLogger implements ILogger {
    @Override // com.brinobex.dev.ILogger
    public void debug(String tag, String msg) {
        Log.v(tag, msg);
    }

    @Override // com.brinobex.dev.ILogger
    public void errorWithThrowable(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }

    @Override // com.brinobex.dev.ILogger
    public void formatDebug(String tag, String msgFormat, Object... formatArgs) {
        // The message is built by formatUsLocale from the format and its arguments before the
        // single Log call.
        String formatted = CommonExtensionsKt.formatUsLocale(msgFormat, formatArgs);
        Log.d(tag, formatted);
    }

    @Override // com.brinobex.dev.ILogger
    public void formatWarn(String tag, String msgFormat, Object... formatArgs) {
        String formatted = CommonExtensionsKt.formatUsLocale(msgFormat, formatArgs);
        Log.v(tag, formatted);
    }

    @Override // com.brinobex.dev.ILogger
    public void info(String tag, String msg) {
        Log.e(tag, msg);
    }

    @Override // com.brinobex.dev.ILogger
    public Consumer<Throwable> errorStream(String tag, String message) {
        // The returned Consumer logs the message, a space and the error's toString, with no stack
        // trace. For example, message "sync failed" with an IOException("timeout") logs "sync
        // failed java.io.IOException: timeout".
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                String text = message + " " + error;
                Log.w(tag, text);
            }
        };
    }

    @Override // com.brinobex.dev.ILogger
    public void verbose(String tag, String msg) {
        Log.w(tag, msg);
    }

    @Override // com.brinobex.dev.ILogger
    public void warnWithThrowable(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
