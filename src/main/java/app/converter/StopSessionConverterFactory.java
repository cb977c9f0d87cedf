/*
 * Retrofit converter factory that wraps the next body converter for one response type and answers
 * zero-length bodies itself.
 */
package app.converter;

import com.brinobex.data.backend.response.StopSessionResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads the reply of the stop-session call. The server may answer a stop with no body at all; that
 * reply gives a StopSessionResponse without a message, where the JSON converter would fail on the
 * empty input. A reply with a body goes on to the next converter. Every other type is left to the
 * factories added after this one.
 */
public final class StopSessionConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The class must match exactly. Returning null makes Retrofit ask the next factory, so
        // only StopSessionResponse gets this wrapper.
        if (type != StopSessionResponse.class) {
            return null;
        }
        // Passing this factory as the one to skip makes the lookup find the converter after it, so
        // the wrapper delegates instead of finding itself again.
        final Converter<ResponseBody, StopSessionResponse> next = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new Converter<ResponseBody, StopSessionResponse>() {
            @Override
            public StopSessionResponse convert(ResponseBody body) throws IOException {
                // Only a declared length of exactly zero counts as empty. An unknown length of -1
                // still goes to the next converter.
                if (body.contentLength() == 0) {
                    // The body is closed here because no converter will read it.
                    body.close();
                    return new StopSessionResponse();
                }
                return next.convert(body);
            }
        };
    }
}
