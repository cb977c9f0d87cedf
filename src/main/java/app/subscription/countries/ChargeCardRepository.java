package app.subscription.countries;

import app.core.subscription.data.state.ChargeCardState;
import app.charging.session.ItemsOptional;
import app.core.subscription.session.LookupResult;
import app.charging.session.Outcome;
import app.charging.session.PaymentId;
import app.charging.session.Response;
import app.charging.session.ShippingAddress;
import app.charging.session.TokenId;

import io.reactivex.Observable;

public interface ChargeCardRepository {
    v1.c.b clear();

    v1.c.x<LookupResult> findCard(String cardId);

    v1.c.x<ChargeCardState> getChargeState(TokenId tokenId);

    Observable<ItemsOptional> observeItems();

    /**
     * Arguments go holder, number, reference, payment id. The three strings share a type, so
     * swapping them still compiles.
     */
    v1.c.x<Response> submitPayment(String holder, String number, String reference, PaymentId paymentId);

    v1.c.b sync();

    v1.c.x<Outcome> saveAddress(ShippingAddress shippingAddress);
}
