/*
 * OkHttp interceptor that logs a line when h.b returns false for the current thread name and
 * "RxCachedThreadScheduler". It always forwards the request unchanged.
 */
package app.error2;

import app.ext.common.CommonExtensionsKt;

import app.load.response.StrictFlags;

import com.brinobex.dev.ILogger;

import x1.m.b.i;
import x1.r.h;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ThreadCheckInterceptor implements Interceptor {
    public final boolean enabled;
    public final ILogger logger;

    public ThreadCheckInterceptor() {
        // StrictFlags.enabled is copied once here, so an interceptor keeps the value it saw when
        // it was built.
        this.enabled = StrictFlags.enabled;
        this.logger = CommonExtensionsKt.logger;
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        i.d(chain, "chain");
        Thread thread = Thread.currentThread();
        i.c(thread, "Thread.currentThread()");
        String name = thread.getName();
        i.c(name, "Thread.currentThread().name");
        if (!h.b(name, "RxCachedThreadScheduler", false, 2)) {
            if (this.enabled) {
                // The log line under "OkHttpThreadCheck" is this text, the request URL, a space
                // and Thread.toString(), such as Thread[main,5,main].
                StringBuilder message = new StringBuilder("may be executed on a wrong thread: ");
                Interceptor.Chain realChain = chain;
                message.append(realChain.request().url());
                message.append(' ');
                message.append(Thread.currentThread());
                this.logger.verbose("OkHttpThreadCheck", message.toString());
            }
        }
        Response response = chain.proceed(chain.request());
        i.c(response, "chain.proceed(chain.request())");
        return response;
    }
}
