package app.network.convert;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleJust;
import retrofit2.HttpException;
import retrofit2.Response;

import x1.m.b.i;

/**
 * Emits a successful response as a value and turns an unsuccessful one into a failed single
 * carrying HttpException.
 */
public final class ResponseToSingleMapper<T, R> implements Function<T, R> {
    public static final ResponseToSingleMapper instance = new ResponseToSingleMapper();

    @Override
    public Object apply(Object obj) {
        Response response = (Response) obj;
        i.d(response, "it");
        Single single;
        if (response.isSuccessful()) {
            single = new SingleJust<>(response);
        } else {
            HttpException error = new HttpException(response);
            single = Single.error(error);
        }
        return single;
    }
}
