/*
 * Pushes single Retrofit responses and failures through CommonExtensionsKt.mapRawResponse and
 * checks which ApiResponse case comes back. A successful response keeps its code and body. 404
 * keeps its body, 401 becomes one shared instance, and any other 4xx keeps both code and body. 5xx
 * keeps only the code, and an upstream exception becomes a NetworkError that holds it.
 */
package app.network.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.ext.common.CommonExtensionsKt;

import io.reactivex.Single;

import java.net.UnknownHostException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.Response;

/**
 * Error mapping of backend calls: mapRawResponse turns every HTTP outcome and network failure into
 * an ApiResponse value instead of a stream error.
 */
public class ResponseMappingTest {

    /**
     * blockingGet rethrows a stream error, so any outcome mapRawResponse failed to turn into a
     * value makes the test throw instead of returning.
     */
    private static ApiResponse<String> map(Single<Response<String>> call) {
        return CommonExtensionsKt.mapRawResponse(call).blockingGet();
    }

    private static Response<String> error(int code, String body) {
        // Response.error builds an unsuccessful response whose error body is the given text;
        // Retrofit rejects codes below 400 here.
        return Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body));
    }

    @Test
    public void successKeepsCodeAndBody() {
        ApiResponse<String> result = map(Single.just(Response.success("body")));
        assertTrue(result instanceof ApiResponse.SuccessResponse);
        // Response.success sets code 200, which the mapping must carry over unchanged.
        assertEquals(200, ((ApiResponse.SuccessResponse<String>) result).code);
        assertEquals("body", ((ApiResponse.SuccessResponse<String>) result).body);
    }

    @Test
    public void clientErrorsAreMappedByCodeWithTheirBody() {
        ApiResponse<String> notFound = map(Single.just(error(404, "{\"missing\":1}")));
        assertTrue(notFound instanceof ApiResponse.ClientError.NotFound);
        assertEquals("{\"missing\":1}", ((ApiResponse.ClientError.NotFound) notFound).body);

        // assertSame: every 401 maps to the one Unauthorized instance, which carries no body.
        assertSame(ApiResponse.ClientError.Unauthorized.INSTANCE, map(Single.just(error(401, "x"))));

        ApiResponse<String> other = map(Single.just(error(422, "bad")));
        assertTrue(other instanceof ApiResponse.ClientError.Other);
        assertEquals(422, ((ApiResponse.ClientError.Other) other).code);
        assertEquals("bad", ((ApiResponse.ClientError.Other) other).body);
    }

    @Test
    public void serverErrorsKeepOnlyTheCode() {
        ApiResponse<String> result = map(Single.just(error(503, "down")));
        assertTrue(result instanceof ApiResponse.ServerErrorResponse);
        // The body "down" is not checked, because this case keeps only the code.
        assertEquals(503, ((ApiResponse.ServerErrorResponse) result).code);
    }

    @Test
    public void networkFailuresBecomeNetworkErrors() {
        UnknownHostException offline = new UnknownHostException("no route");
        ApiResponse<String> result = map(Single.<Response<String>>error(offline));
        assertTrue(result instanceof ApiResponse.NetworkError);
        // The exact exception object is kept, not a copy or a wrapper.
        assertSame(offline, ((ApiResponse.NetworkError) result).error);
    }
}
