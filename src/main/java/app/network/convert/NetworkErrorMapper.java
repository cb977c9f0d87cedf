/*
 * Maps a failure to a failed Single that carries a typed app error. Unknown-host, connect,
 * socket-timeout and socket errors become NetworkException, with a prefix naming the original
 * type. SSL errors and 5xx HTTP errors become ServerException, and 401 and 403 become
 * UnauthorizedException and ForbiddenException. Other HTTP codes go to the fallback mapper, and
 * any other Throwable passes through unchanged.
 */
package app.network.convert;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import kotlin.jvm.functions.Function1;

import app.backend.errors.ForbiddenException;
import app.backend.errors.NetworkException;
import app.backend.errors.ServerException;
import app.backend.errors.UnauthorizedException;
import app.util.text.StringOutlines;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import retrofit2.HttpException;

import x1.m.b.i;

public final class NetworkErrorMapper<T, R> implements Function<T, R> {
    public final Function1 fallbackMapper;

    public NetworkErrorMapper(Function1 function) {
        this.fallbackMapper = function;
    }

    @Override
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        i.d(th, "it");
        Function1 fallbackMapper = this.fallbackMapper;
        if (th instanceof UnknownHostException) {
            th = new NetworkException(StringOutlines.appendMessage(th, StringOutlines.builder("UnknownHostException ")));
        } else if (th instanceof ConnectException) {
            th = new NetworkException(StringOutlines.appendMessage(th, StringOutlines.builder("ConnectException ")));
        } else if (th instanceof SocketTimeoutException) {
            th = new NetworkException(StringOutlines.appendMessage(th, StringOutlines.builder("SocketTimeoutException ")));
        } else if (th instanceof SocketException) {
            th = new NetworkException(StringOutlines.appendMessage(th, StringOutlines.builder("SocketException ")));
        } else if (th instanceof SSLException) {
            th = new ServerException(StringOutlines.appendMessage(th, StringOutlines.builder("SSLException ")));
        } else if (th instanceof HttpException) {
            int code = ((HttpException) th).code();
            // Examples: 401 gives UnauthorizedException, 403 gives ForbiddenException, 404 goes to
            // the fallback mapper, and 503 gives ServerException.
            if (code == 401) {
                th = new UnauthorizedException();
            } else if (code == 403) {
                th = new ForbiddenException();
            } else if (500 > code || 599 < code) {
                // Anything outside the 5xx range is left to the fallback mapper.
                th = (Throwable) fallbackMapper.invoke(th);
            } else {
                th = new ServerException(th);
            }
        }
        // Every path ends here, so the result is always an error Single and never a value.
        return Single.error(th);
    }
}
