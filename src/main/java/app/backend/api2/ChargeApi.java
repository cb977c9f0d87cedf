/*
 * Declares charging-related backend operations as RxJava Singles, so each call yields exactly one
 * result or one error to its subscriber.
 */
package app.backend.api2;

import com.brinobex.data.backend.model.ChargeCardBackendEntity;
import com.brinobex.data.backend.request.AddChargeCardBody;
import com.brinobex.data.backend.request.OrderChargeProductBody;

import app.charge.result.ChargeResult;
import app.charge.result.ChargeState;
import app.charging.session.LookupResult;
import app.charging.session.Outcome;
import app.charging.session.TokenId;

import java.util.List;

import io.reactivex.Single;

public interface ChargeApi {
    Single<ChargeState> startCharge(TokenId tokenId);

    Single<Outcome> orderChargeProduct(OrderChargeProductBody orderChargeProductBody);

    Single<LookupResult> getChargePoint(String evseId);

    Single<ChargeResult> addChargeCard(AddChargeCardBody body);

    /**
     * getLanleVia returns the whole card list in one emission rather than one card at a time.
     */
    Single<List<ChargeCardBackendEntity>> getLanleVia();
}
