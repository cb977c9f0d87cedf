package app.repository;

import app.main.domain.session.state.update.ChargeSessionUpdateResult;
import com.brinobex.data.backend.response.ChargeSessionStateResponse;

/**
 * Any state response counts as an update; the body is ignored.
 */
public final class ChargeSessionStateMapper2<T, R> implements v1.c.h0.k<ChargeSessionStateResponse, ChargeSessionUpdateResult> {
    public static final ChargeSessionStateMapper2 INSTANCE = new ChargeSessionStateMapper2<>();

    @Override
    public ChargeSessionUpdateResult apply(ChargeSessionStateResponse chargeSessionStateResponse) {
        return ChargeSessionUpdateResult.Updated.INSTANCE;
    }
}
