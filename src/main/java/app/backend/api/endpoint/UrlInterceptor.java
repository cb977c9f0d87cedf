/*
 * OkHttp interceptor that parses the base URL once, when it is built, and then rewrites each
 * outgoing request before passing it down the chain. The request's query, headers and body are
 * carried over unchanged.
 */
package app.backend.api.endpoint;

import com.brinobex.data.backend.model.BaseUrl;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every request of its client to the configured base URL: scheme, host and port of the
 * request are replaced by those of the base URL, and the base URL's path is put before the
 * request's path when the request does not already start with it.
 */
public final class UrlInterceptor implements Interceptor {
    public final BaseUrl baseUrl;
    private final HttpUrl target;

    public UrlInterceptor(BaseUrl baseUrl) {
        this.baseUrl = baseUrl;
        // Parsing here makes a malformed or non-http(s) base URL fail when the client is built,
        // rather than on every request.
        HttpUrl parsed = HttpUrl.parse(baseUrl.getValue());
        if (parsed == null) {
            throw new IllegalArgumentException("not an http(s) base url: " + baseUrl.getValue());
        }
        this.target = parsed;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        String basePath = target.encodedPath();
        String path = url.encodedPath();
        // A root base path adds nothing. For base path /v2/ and request path /users, the trailing
        // slash is trimmed and the result is /v2/users, while a request path of /v2/users is left
        // as it is.
        if (!basePath.equals("/") && !path.startsWith(basePath)) {
            path = (basePath.endsWith("/") ? basePath.substring(0, basePath.length() - 1) : basePath) + path;
        }
        HttpUrl rewritten = url.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .encodedPath(path)
                .build();
        return chain.proceed(request.newBuilder().url(rewritten).build());
    }
}
