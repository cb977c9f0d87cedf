/*
 * Turns any charge session state response into the empty token state and ignores the response's
 * content; its INSTANCE is the map step after a session state update.
 */
package app.repository;

import app.subscription.interest.ChargeTokenState;
import com.brinobex.data.backend.response.ChargeSessionStateResponse;
import io.reactivex.functions.Function;

public final class ChargeSessionStateMapper2<T, R> implements Function<ChargeSessionStateResponse, ChargeTokenState> {
    public static final ChargeSessionStateMapper2 INSTANCE = new ChargeSessionStateMapper2<>();

    @Override
    public ChargeTokenState apply(ChargeSessionStateResponse chargeSessionStateResponse) {
        return ChargeTokenState.EmptyToken.INSTANCE;
    }
}
